/*
 * Carries optional rendering data for both kotlinx serialization and Gson, and any missing field
 * defaults to null.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Both annotations keep the JSON key as svg_templates for either library.
 */
@Serializable
public data class RenderingDTO (
    val simple : SimpleRenderingDTO? = null, // Simple rendering information.
    @SerialName("svg_templates") @SerializedName("svg_templates")
    val svgTemplates : List<SvgTemplateDTO>? = null,
)
