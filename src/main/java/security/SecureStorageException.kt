package security

/** Reading or writing a value of the device's secure storage failed. */
class SecureStorageException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
