/*
 * Value type for a protocol name with a major and minor number, printed as name/major.minor, for
 * example HTTP/1.1.
 */
package http

class HttpVersion(private val name: String, private val major: Int, private val minor: Int) {

    override fun toString(): String {
        return "$name/$major.$minor"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpVersion) return false

        if (name != other.name) return false
        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    /**
     * Folds the three fields with the usual 31 multiplier, so versions that are equal by equals
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }

    /**
     * Only HTTP_1_1 is visible outside the class; the others are private.
     */
    companion object {
        private val HTTP_1_0: HttpVersion = HttpVersion("HTTP", 1, 0)
        val HTTP_1_1: HttpVersion = HttpVersion("HTTP", 1, 1)
        private val HTTP_2: HttpVersion = HttpVersion("HTTP", 2, 0)
        private val HTTP_3: HttpVersion = HttpVersion("HTTP", 3, 0)
        private val SPDY_3: HttpVersion = HttpVersion("SPDY", 3, 0)
        /**
         * Prints as QUIC/1.0 and differs from HTTP_1_0 by name alone.
         */
        private val QUIC: HttpVersion = HttpVersion("QUIC", 1, 0)
    }

}
