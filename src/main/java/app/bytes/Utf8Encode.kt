@file:OptIn(ExperimentalEncodingApi::class)

package app.bytes

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Decodes the Base64 text of [source] between [startIndex] and [endIndex].
 */
fun Base64.encodeUtf8(source: CharSequence, startIndex: Int = 0, endIndex: Int = source.length): ByteArrays =
    ByteArrays.of(decode(source, startIndex, endIndex))
