package app.wallet.issuance

import java.util.Base64
import serialization.cbor.CborDataItem
import serialization.cbor.CborMajorType

/**
 * Order matters: null, booleans and numbers are checked before the major type, so they never reach
 * the when.
 */
private fun CborDataItem.toJavaObject(): Any? {
    if (isNull()) return null
    if(isTrue()) return true

    if (isFalse()) return false

    if (isNumber()) {
        // The narrowest type wins: 5 becomes Int, 2^40 becomes Long, and anything wider is
        // returned by asNumber().
        if (canFitInInt()) return asInt()
        if (canFitInLong()) return asLong()
        return asNumber()
    }

    return when (getType()) {
        CborMajorType.ByteString -> {
            // Tag 24 bytes are decoded recursively; other byte strings become URL-safe Base64 text
            // with padding.
            if (hasTag(24)) GetByteString().decodeToJava()
            else Base64.getUrlEncoder().encodeToString(GetByteString())
        }
        CborMajorType.TextString -> asString()
        CborMajorType.Array ->
            getValues().map { it.toJavaObject() }.toList()
        // Keys are converted too, so non-string keys are possible; if two keys convert equal, the
        // last value wins.
        CborMajorType.Map ->
            getKeys().associate { k ->
                k.toJavaObject() to get(k).toJavaObject()
            }
        else -> null
    }
}

/**
 * If the [CborDataItem] is tagged with tag 24 (embedded CBOR),
 * decodes its contents into a new [CborDataItem]. Otherwise, returns itself.
 */
internal fun CborDataItem.unwrapEmbedded(): CborDataItem {
    // tag 24 marks a byte string that wraps encoded CBOR
    return if (hasOuterTag(24)) {
        // Only one layer is removed; the decoded item may itself still carry tag 24.
        CborDataItem.DecodeFromBytes(GetByteString())
    } else {
        this
    }
}
/**
 * Decodes the [ByteArray] as CBOR and returns its contents as native Java objects
 * (Map, List, String, Number, Boolean or null) instead of [CborDataItem] instances.
 *
 * ### Example
 * ```kotlin
 * // cborBytes represents a map { "age": 30, "name": "Alice" }
 * val map = cborBytes.decodeToJava() as Map<String, Any>
 * println("Name: ${map["name"]}")
 * ```
 */
internal fun ByteArray.decodeToJava(): Any? {
    val item = CborDataItem.DecodeFromBytes(this)
    return item.toJavaObject()
}

internal fun ByteArray.decodeAndUnwrap() =
    CborDataItem.DecodeFromBytes(this).unwrapEmbedded()
