@file:OptIn(ExperimentalEncodingApi::class)

package app.codec

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Padding is optional here, so both "QQ" and "QQ==" decode to the single byte 0x41.
 */
fun String.decodeBase64(): ByteArray = Base64.Default.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(this)

fun String.decodeBase64Url(): ByteArray = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(this)

/**
 * Encodes with the URL-safe alphabet and strips the trailing padding.
 */
fun ByteArray.encodeBase64Unpadded(): String = Base64.UrlSafe.encode(this).trimEnd('=')
