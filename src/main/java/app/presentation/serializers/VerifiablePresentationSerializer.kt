/*
 * Converts TransactionData to and from a structure of two strings: a type tag that names the
 * variant and a value that holds the payload. Generic payloads pass through unchanged. A JsonObj
 * is written as its JSON text and parsed back into a JsonObject on decoding. Both fields are
 * required, and an unknown tag throws.
 */
package app.presentation.serializers

import app.alvoto.TransactionData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

internal object VerifiablePresentationSerializer : KSerializer<TransactionData> {

    /**
     * Index 0 holds the variant tag and index 1 holds the payload, and both directions depend on
     * these positions.
     */
    override val descriptor = buildClassSerialDescriptor("VerifiablePresentation") {
        element<String>("type")
        element<String>("value")
    }

    override fun deserialize(decoder: Decoder): TransactionData = decoder.decodeStructure(descriptor) {
        var type: String? = null
        var value: String? = null
        // The two fields can arrive in either order, and the loop stops at DECODE_DONE.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = decodeStringElement(descriptor, 0)
                1 -> value = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw IllegalStateException("Unexpected index: $index")
            }
        }
        // A missing field throws SerializationException instead of building a partial value.
        val tpe = type ?: throw SerializationException("Missing type")
        val vale = value ?: throw SerializationException("Missing value")
        // Tags are matched exactly and with case, so "jsonobj" is rejected as unknown.
        when (tpe) {
            TP_GENERIC -> TransactionData.Generic(vale)
            // The payload must parse to a top-level JSON object: "{\"a\":1}" succeeds, but "[1]"
            // parses and then fails in jsonObject.
            TP_JSON -> TransactionData.JsonObj(Json.parseToJsonElement(vale).jsonObject)
            else -> throw SerializationException("Unknown VerifiablePresentation type: $tpe")
        }
    }

    override fun serialize(encoder: Encoder, value: TransactionData) {
        encoder.encodeStructure(descriptor) {
            // The tag goes at index 0 and the payload at index 1, so a decoder can read them back
            // in either order.
            when (value) {
                is TransactionData.Generic -> {
                    encodeStringElement(descriptor, 0, TP_GENERIC)
                    encodeStringElement(descriptor, 1, value.value)
                }
                is TransactionData.JsonObj -> {
                    encodeStringElement(descriptor, 0, TP_JSON)
                    // The object's JSON text is stored as a plain string, and deserialize parses
                    // it back with Json.parseToJsonElement.
                    encodeStringElement(descriptor, 1, value.value.toString())
                }
            }
        }
    }

    /**
     * These tags appear in encoded output, so renaming them stops data that was already encoded
     * from decoding.
     */
    private const val TP_GENERIC = "Generic"
    private const val TP_JSON = "JsonObj"
}
