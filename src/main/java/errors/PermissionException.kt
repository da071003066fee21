package errors

/** The user lacks the mailbox permission that an operation needs. */
class PermissionException : Exception("Missing permission")
