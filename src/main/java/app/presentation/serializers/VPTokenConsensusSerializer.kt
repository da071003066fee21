/*
 * Converts a VPTokenConsensus to and from a one-element structure, reading and writing that
 * element, verifiablePresentations, through PresentationMapSerializer. Decoding reads elements
 * until DECODE_DONE and then requires that the map was found.
 */
package app.presentation.serializers

import app.alvoto.PresentationMap
import app.alvoto.VPTokenResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object VPTokenConsensusSerializer : KSerializer<VPTokenResponse.VPTokenConsensus> {
    /**
     * Index 0 is the only element here, and the decode and encode paths both address the field by
     * this index.
     */
    override val descriptor = buildClassSerialDescriptor("VPTokenConsensus") {
        element<String>("verifiablePresentations")
    }

    override fun deserialize(decoder: Decoder): VPTokenResponse.VPTokenConsensus =
        decoder.decodeStructure(descriptor) {
            // Stays null until element 0 is read, and a decoded null also leaves it null, so both
            // cases end in the missing-field exception.
            var verifiablePresentations: PresentationMap? = null
            // Elements can be absent or come in any order, so the loop runs until the decoder
            // reports DECODE_DONE.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> verifiablePresentations = decodeNullableSerializableElement(
                        descriptor, 0, PresentationMapSerializer
                    )

                    // Ends the loop; any other index throws IllegalStateException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalStateException("Unexpected index: $index")
                }
            }
            // An absent or null map throws SerializationException, so every decoded consensus
            // holds a map.
            VPTokenResponse.VPTokenConsensus(
                verifiablePresentations = verifiablePresentations ?: throw SerializationException("Missing verifiablePresentations")
            )
        }

    override fun serialize(encoder: Encoder, value: VPTokenResponse.VPTokenConsensus) {
        encoder.encodeStructure(descriptor) {
            // Uses the nullable write path, which matches the nullable read in deserialize.
            encodeNullableSerializableElement(
                descriptor, 0, PresentationMapSerializer, value.verifiablePresentations
            )
        }
    }
}
