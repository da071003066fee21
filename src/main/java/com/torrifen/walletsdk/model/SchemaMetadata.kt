/*
 * Holds an optional title and description; either may be null.
 */
package com.torrifen.walletsdk.model

data class SchemaMetadata(
    val title: String?,
    val description: String?
)
