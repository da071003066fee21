package app.bytes

/**
 * An immutable run of bytes: [of] copies the array it is given and [toByteArray] hands out a copy.
 */
class ByteArrays private constructor(private val bytes: ByteArray) {

    fun size(): Int = bytes.size

    fun toByteArray(): ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteArrays && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {
        private val EMPTY = ByteArrays(ByteArray(0))

        fun empty(): ByteArrays = EMPTY

        fun of(bytes: ByteArray): ByteArrays = ByteArrays(bytes.copyOf())
    }
}
