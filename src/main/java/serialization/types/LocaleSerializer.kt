/*
 * Encodes a java.util.Locale as its BCP 47 language tag, a primitive string, and decodes it back
 * with Locale.forLanguageTag.
 */
package serialization.types

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocaleSerializer : KSerializer<Locale> {
    override fun deserialize(decoder: Decoder): Locale {
        // forLanguageTag does not throw on a malformed tag; it drops the parts it cannot parse.
        return Locale.forLanguageTag(decoder.decodeString())
    }

    override val descriptor = PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) {
        encoder.encodeString(value.toLanguageTag())
    }
}
