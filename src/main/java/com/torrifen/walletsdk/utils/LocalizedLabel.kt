package com.torrifen.walletsdk.utils

import android.content.Context

/**
 * The label of an mdoc data element: the app's string resource named after the element identifier
 * (e.g. "family_name"), else the identifier itself.
 */
fun getLocalizedLabel(context: Context, elementIdentifier: String): String {
    val id = context.resources.getIdentifier(elementIdentifier, "string", context.packageName)
    return if (id != 0) context.getString(id) else elementIdentifier
}
