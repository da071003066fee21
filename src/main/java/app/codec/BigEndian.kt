package app.codec

/**
 * Reads an Int value from the [ByteArray].
 */
fun ByteArray.readInt32(offset: Int): Int = (this[offset].toInt() and 0xFF.toInt() shl 24) or
    (this[offset + 1].toInt() and 0xFF.toInt() shl 16) or
    (this[offset + 2].toInt() and 0xFF.toInt() shl 8) or
    (this[offset + 3].toInt() and 0xFF.toInt())

/*
 * Reads an Long value from the [ByteArray].
 */
fun ByteArray.readInt64(offset: Int): Long =
    ((this[offset].toLong() and 0xFF.toLong() shl 56) or
        (this[offset + 1].toLong() and 0xFF.toLong() shl 48) or
        (this[offset + 2].toLong() and 0xFF.toLong() shl 40) or
        (this[offset + 3].toLong() and 0xFF.toLong() shl 32) or
        (this[offset + 4].toLong() and 0xFF.toLong() shl 24) or
        (this[offset + 5].toLong() and 0xFF.toLong() shl 16) or
        (this[offset + 6].toLong() and 0xFF.toLong() shl 8) or
        (this[offset + 7].toLong() and 0xFF.toLong()))

/*
 * Reads an UByte value from the [ByteArray].
 */
fun ByteArray.readUInt8(offset: Int): UByte = (this[offset].toInt() and 0xFF.toInt()).toUByte()

/*
 * Reads an UShort value from the [ByteArray].
 */
fun ByteArray.readUInt16(offset: Int): UShort = ((this[offset].toInt() and 0xFF.toInt() shl 8) or
    (this[offset + 1].toInt() and 0xFF.toInt())).toUShort()

/*
 * Reads an UInt value from the [ByteArray].
 */
fun ByteArray.readUInt32(offset: Int): UInt = ((this[offset].toInt() and 0xFF.toInt() shl 24) or
    (this[offset + 1].toInt() and 0xFF.toInt() shl 16) or
    (this[offset + 2].toInt() and 0xFF.toInt() shl 8) or
    (this[offset + 3].toInt() and 0xFF.toInt())).toUInt()

/*
 * Reads an ULong value from the [ByteArray].
 */
fun ByteArray.readUInt64(offset: Int): ULong =
    ((this[offset].toLong() and 0xFF.toLong() shl 56) or
        (this[offset + 1].toLong() and 0xFF.toLong() shl 48) or
        (this[offset + 2].toLong() and 0xFF.toLong() shl 40) or
        (this[offset + 3].toLong() and 0xFF.toLong() shl 32) or
        (this[offset + 4].toLong() and 0xFF.toLong() shl 24) or
        (this[offset + 5].toLong() and 0xFF.toLong() shl 16) or
        (this[offset + 6].toLong() and 0xFF.toLong() shl 8) or
        (this[offset + 7].toLong() and 0xFF.toLong())).toULong()

/**
 * Writes an UInt value into the middle of the [ByteArray] replacing the existing values.
 */
fun ByteArray.putUInt32(offset: Int, value: UInt, validRange: UIntRange = UInt.MIN_VALUE..UInt.MAX_VALUE) {
    // The range check runs before any write, so a rejected value leaves the array unchanged.
    value.requireUInt(validRange)
    // Big-endian, most significant byte first: 0x01020304u at offset 0 gives bytes 01 02 03 04. If
    // offset+3 is past the end, the earlier bytes are already written when the index error is
    // thrown.
    this[offset] = ((value shr 24) and 0xFFu).toByte()
    this[offset + 1] = ((value shr 16) and 0xFFu).toByte()
    this[offset + 2] = ((value shr 8) and 0xFFu).toByte()
    this[offset + 3] = (value and 0xFFu).toByte()
}
