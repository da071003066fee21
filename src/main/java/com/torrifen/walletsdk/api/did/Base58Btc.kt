package com.torrifen.walletsdk.api.did

import java.math.BigInteger

/** Base58 with the Bitcoin alphabet (multibase prefix 'z'), as did:key uses it. */
internal object Base58Btc {
    private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    /** Null when [text] holds a character outside the alphabet. */
    fun decode(text: String): ByteArray? {
        var value = BigInteger.ZERO
        for (c in text) {
            val digit = ALPHABET.indexOf(c)
            if (digit < 0) return null
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit.toLong()))
        }
        val bytes = value.toByteArray().dropWhile { it == 0.toByte() }
        // each leading '1' stands for a leading zero byte
        return ByteArray(text.takeWhile { it == '1' }.length) + bytes
    }

    fun encode(bytes: ByteArray): String {
        var value = BigInteger(1, bytes)
        val out = StringBuilder()
        val base = BigInteger.valueOf(58)
        while (value.signum() > 0) {
            val (quotient, digit) = value.divideAndRemainder(base)
            out.append(ALPHABET[digit.toInt()])
            value = quotient
        }
        repeat(bytes.takeWhile { it == 0.toByte() }.size) { out.append('1') }
        return out.reverse().toString()
    }
}
