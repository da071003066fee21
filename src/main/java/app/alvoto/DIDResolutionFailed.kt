package app.alvoto

/**
 * There was a problem encountered while trying to dereference the provided DID URL.
 *
 * @property didUrl the provided DID URL
 */
data class DIDResolutionFailed(private val didUrl: String) : AuthorizationError
