package errors

/**
 * The user lacks the permission for an operation.
 */
open class PermissionException(message: String? = null) : Exception(message)
