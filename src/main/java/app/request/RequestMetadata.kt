package app.request

import paging.PageRange

class RequestMetadata(
    /**
     * The name of the request.
     */
    private val requestName: String,
    /**
     * The page range of the request.
     */
    private val pageRange: PageRange,
) {
    /**
     * Yields "Request metadata: requestName=…, pageRange=…", using the range's own toString.
     */
    override fun toString(): String {
        val name = "requestName=$requestName, "
        val pageRange = "pageRange=$pageRange"
        return "Request metadata: $name$pageRange"
    }
}
