package metadata.version

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

import java.io.DataInputStream
import java.io.InputStream

/**
 * Version of the serialized metadata. It is stored as a count followed by that many 32-bit integers.
 */
class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    val isCompatibleWithCurrent: Boolean
        get() = isCompatibleTo(currentVersion)

    companion object {
        val emptyVersion = MetadataVersion()

        val currentVersion = MetadataVersion(1, 0, 7)
        fun readVersion(inputStream: InputStream): MetadataVersion {
            val input = DataInputStream(inputStream)
            val numbers = (1..input.readInt()).map { input.readInt() }.toIntArray()
            return MetadataVersion(*numbers)
        }
    }
}
