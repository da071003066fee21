package app.codec

import app.bytes.Buffer

/**
 * Writes all bytes of [bArray] into the [Buffer].
 */
fun Buffer.appendAll(bArray: ByteArray) : Buffer {
    // An empty array skips the write. The buffer is returned either way for chaining.
    if (bArray.isNotEmpty()) write(bArray)
    return this
}

/**
 * Writes an Int value into the [Buffer].
 */
fun Buffer.appendInt32(value: Int, validRange: IntRange = Int.MIN_VALUE..Int.MAX_VALUE) : Buffer {
    // Rejection happens before any byte is written, so the buffer never holds a partial value.
    value.requireInt(validRange)
    // Big-endian. toByte keeps only the low 8 bits, so -2 writes FE FF FF FF... in order FF FF FF
    // FE.
    writeByte((value shr 24).toByte())
    writeByte((value shr 16).toByte())
    writeByte((value shr 8).toByte())
    writeByte((value).toByte())
    return this
}

/**
 * Writes a Long value into the [Buffer].
 */
fun Buffer.appendInt64(value: Long, validRange: LongRange = Long.MIN_VALUE..Long.MAX_VALUE): Buffer {
    value.requireLong(validRange)
    writeByte((value shr 56).toByte())
    writeByte((value shr 48).toByte())
    writeByte((value shr 40).toByte())
    writeByte((value shr 32).toByte())
    writeByte((value shr 24).toByte())
    writeByte((value shr 16).toByte())
    writeByte((value shr 8).toByte())
    writeByte((value).toByte())
    return this
}
 /**
  * Writes an UInt value into the [Buffer].
 */
 fun Buffer.appendUInt16(value: UInt, validRange: UIntRange = UInt.MIN_VALUE..UShort.MAX_VALUE.toUInt()): Buffer {
    // Only the low 16 bits are written. With a wider range, 0x12345u would be written as 23 45.
    value.requireUInt(validRange)
    writeByte((value shr 8).toByte())
    writeByte((value).toByte())
    return this
}

/**
 * Writes an UInt value into the [Buffer].
 */
fun Buffer.appendUInt32(value: UInt, validRange: UIntRange = UInt.MIN_VALUE..UInt.MAX_VALUE): Buffer {
    value.requireUInt(validRange)
    writeByte((value shr 24).toByte())
    writeByte((value shr 16).toByte())
    writeByte((value shr 8).toByte())
    writeByte((value).toByte())
    return this
}

/**
 * Writes an ULong value into the [Buffer].
 */
fun Buffer.appendUInt64(value: ULong, validRange: ULongRange = ULong.MIN_VALUE..ULong.MAX_VALUE): Buffer {
    value.requireULong(validRange)
    writeByte((value shr 56).toByte())
    writeByte((value shr 48).toByte())
    writeByte((value shr 40).toByte())
    writeByte((value shr 32).toByte())
    writeByte((value shr 24).toByte())
    writeByte((value shr 16).toByte())
    writeByte((value shr 8).toByte())
    writeByte((value).toByte())
    return this
}

/**
 * Checks an Int value against [validRange] and writes it as one unsigned byte into the [Buffer].
 */
fun Buffer.appendUInt8Checked(value: Int, validRange: UIntRange = UByte.MIN_VALUE..(UByte.MAX_VALUE)): Buffer {
   // toUInt wraps negative input to a large value, so -1 fails the default 0..255 check.
   value.requireUIntFromInt(validRange)
   // The range is checked again inside. It always passes here because the value was already
   // accepted.
   return appendUInt8(value.toUInt(), validRange)
}

/**
 * Writes the lowest byte of an UInt value into the [Buffer].
 */
fun Buffer.appendUInt8(value: UInt, validRange: UIntRange): Buffer {
    // There is no default range, so the caller sets it. Higher bits are dropped: 0x1FFu writes FF.
    value.requireUInt(validRange)
    writeByte((value).toByte())
    return this
}

/**
 * Writes an UInt8 value into the [Buffer].
 */
fun Buffer.appendUByte(value: UByte, validRange: UIntRange =UByte.MIN_VALUE..(UByte.MAX_VALUE)): Buffer {
    value.requireUByte(validRange)
    writeByte(value.toByte())
    return this
}

/**
 * Built only inside require's lazy message, so it costs nothing when the check passes.
 */
private fun describeOutOfRange(v: Any?, min:Any?, max:Any?) = " value $v is out of valid range: $min..$max."


/**
 * Each check throws IllegalArgumentException when the value falls outside the inclusive range.
 */
fun Int.requireInt(validRange: IntRange) = require(this in validRange) {"Int " + describeOutOfRange(this, validRange.first, validRange.last)}
fun Int.requireUIntFromInt(validRange: UIntRange) = require(this.toUInt() in validRange) {"Int " + describeOutOfRange(this, validRange.first, validRange.last)}
fun Long.requireLong(validRange: LongRange) = require(this in validRange) {"Long " + describeOutOfRange(this, validRange.first, validRange.last)}
private fun UByte.requireUByte(validRange: UIntRange) = require(this.toUInt() in validRange) {"UInt " + describeOutOfRange(this.toUByte(), validRange.first, validRange.last)}
fun ULong.requireULong(validRange: ULongRange) = require(this in validRange) {"ULong " + describeOutOfRange(this, validRange.first, validRange.last)}
fun UInt.requireUInt(validRange: UIntRange) = require(this in validRange) {"UInt " + describeOutOfRange(this.toUInt(), validRange.first, validRange.last)}
