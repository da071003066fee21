package app.request

class RequestFailedException(
    /**
     * The metadata applied to the request.
     */
    private val requestMetadata: RequestMetadata,
    /**
     * The underlying [Throwable] that caused the exception to be thrown.
     */
    private val throwable: Throwable,
    /**
     * Whether or not this exception should be used to display an error. Defaults to true.
     */
    val showError: Boolean = true,
    /** Flag that indicates if first page is rendered or not. */
    private val isFirstPageRendered: Boolean? = null,
) : RuntimeException() {

    /**
     * Properties are immutable, so the flag changes by building a copy, and every other field
     * carries over unchanged.
     */
    fun withFirstPageRendered(isFirstPageRendered: Boolean?): RequestFailedException {
        return RequestFailedException(
            requestMetadata = requestMetadata,
            throwable = throwable,
            showError = showError,
            isFirstPageRendered = isFirstPageRendered
        )
    }

    /**
     * Includes the metadata text and the cause's own toString.
     */
    override fun toString() = "RequestFailedException: " +
        "${requestMetadata.toString()}, " +
        "exception =$throwable, " +
        "showError =$showError, " +
        "isFirstPageRendered=$isFirstPageRendered"
}
