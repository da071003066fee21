package app.did

import java.net.URI
import java.util.concurrent.CancellationException

/**
 * Represents a DID string
 */
@JvmInline
value class Did(val uri: URI) {

    override fun toString(): String = uri.toString()

    companion object {
        /**
         * Attempts to parse a DID string
         * @return the constructed Did
         */
        fun parse(s: String): Result<Did> {
            return try {
                val regex = didRegex
                // Only strings matching didRegex reach URI.create; if it still throws, that
                // becomes a failure.
                if(!regex.i(s)) throw IllegalStateException("Not a DID")
                Result.success(Did(URI.create(s)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
