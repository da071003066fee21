/*
 * Holds three optional display properties that all default to null; colorScheme maps to the JSON
 * key color_scheme under both kotlinx.serialization and Gson.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class SvgTemplatePropertiesDTO(
    val orientation: String? = null,
    @SerialName("color_scheme")
    @SerializedName("color_scheme")
    val colorScheme: String? = null,
    val contrast: String? = null,
)
