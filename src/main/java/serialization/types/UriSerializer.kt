/*
 * Stores a java.net.URI as a primitive string from toString and parses it back on decode.
 */
package serialization.types

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<URI> {
    override val descriptor = PrimitiveSerialDescriptor("URI", PrimitiveKind.STRING)

    /**
     * URI.create throws IllegalArgumentException when the decoded string is not a valid URI, so
     * decoding fails on that input.
     */
    override fun deserialize(decoder: Decoder): URI = URI.create(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())
}
