/*
 * Serializes `Base64UrlString` as a plain JSON string. On decode, the text is checked through
 * `Base64UrlString.parse`, which rejects blank input and anything the unpadded URL-safe codec
 * cannot decode.
 */
package app.did

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object Base64UrlNoPaddingSerializer : KSerializer<Base64UrlString> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Base64UrlNoPadding", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Base64UrlString) {
        // Writes the stored value unchecked; validation happens only on decode.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder) = Base64UrlString(decode(decoder))

    fun decode(decoder: Decoder): String {
        return try {
            Base64UrlString.parse(decoder.decodeString()).getOrThrow().value
        } catch (e: Exception) {
            throw SerializationException("Unable to decode base64 url-safe", e)
        }
    }
}
