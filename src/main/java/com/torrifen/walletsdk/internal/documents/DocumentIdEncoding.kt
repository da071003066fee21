/*
 * Percent-encodes a string as UTF-8, so that a document id with slashes becomes one file name.
 */
package com.torrifen.walletsdk.internal.documents

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal fun String.encode2(): String {
    return URLEncoder.encode(
        this,
        StandardCharsets.UTF_8.toString()

    )
}
