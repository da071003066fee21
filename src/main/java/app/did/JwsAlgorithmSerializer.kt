/*
 * Serializes a Nimbus `JWSAlgorithm` as its name string, such as "ES256". Decoding passes that
 * string back to `JWSAlgorithm.parse`, so encode and decode both go through the name.
 */
package app.did

import com.nimbusds.jose.JWSAlgorithm
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JwsAlgorithmSerializer : KSerializer<JWSAlgorithm> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.nimbusds.jose.JWSAlgorithm", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JWSAlgorithm) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): JWSAlgorithm {
        return JWSAlgorithm.parse(decoder.decodeString())
    }

}
