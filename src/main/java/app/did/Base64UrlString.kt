package app.did

import java.util.concurrent.CancellationException
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.Serializable

/**
 * Represents a base64 url-safe string
 */
@OptIn(ExperimentalEncodingApi::class)
@JvmInline
@Serializable(with = Base64UrlNoPaddingSerializer::class)
value class Base64UrlString(val value: String) {

    override fun toString(): String = value

    companion object {
        /**
         * Attempts to parse a string value
         * @return the constructed object
         */
        fun parse(value: String): Result<Base64UrlString> {
            return try {
                // Blank or whitespace-only values are rejected before decoding is attempted.
                if (value.isBlank()) throw IllegalArgumentException("Value must not be empty")
                // decoding throws if the value is not base64 url-safe without padding
                absentValue.decode(value)
                // The original string is kept; the decoded bytes are discarded.
                Result.success(Base64UrlString(value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
