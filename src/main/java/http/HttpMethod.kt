/*
 * Wraps an HTTP method name in a value type whose equality and hash depend only on the string, so
 * HttpMethod("GET") equals GET.
 */
package http

class HttpMethod(val value: String) {

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpMethod) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }


    companion object {
        val GET = HttpMethod("GET")
        val POST = HttpMethod("POST")
        val PUT = HttpMethod("PUT")
        /**
         * PATCH is private here yet included in all, so outside code reaches it only through that
         * list of seven.
         */
        private val PATCH = HttpMethod("PATCH")
        val DELETE = HttpMethod("DELETE")
        val HEAD = HttpMethod("HEAD")
        val OPTIONS = HttpMethod("OPTIONS")

        val all: List<HttpMethod> = listOf(
            GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS
        )
    }
}
