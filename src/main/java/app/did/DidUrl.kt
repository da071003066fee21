package app.did

import java.net.URI
import java.util.concurrent.CancellationException

/**
 * Represents a DID URL string
 */
@JvmInline
value class DidUrl(val uri: URI) {

    override fun toString(): String = uri.toString()

    companion object {
        /**
         * Attempts to parse a DID URL string
         * @return the constructed DidUrl
         */
        fun parse(s: String): Result<DidUrl> {
            return try {
                val urlRegEx = didUrlRegex
                // Must match didUrlRegex and must not also parse as a plain Did, so a bare DID is
                // rejected here.
                if (!urlRegEx.i(s) || !isValidDid(s)) throw IllegalStateException("Not a valid DID URL: $s")
                Result.success(DidUrl(URI.create(s)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        // true when s does not parse as a plain DID
        private fun isValidDid(s: String) = Did.parse(s).getOrNull() == null
    }
}
