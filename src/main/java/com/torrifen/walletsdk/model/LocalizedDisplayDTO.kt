/*
 * Serializable per-locale display data; locale and name are required, description and rendering
 * default to null.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedDisplayDTO(
    val locale: String,
    val name: String,
    val description: String? = null,
    val rendering: RenderingDTO? = null
)
