/*
 * Models an SVG template's URI, that URI's integrity value and its properties; each is optional
 * and defaults to null.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class SvgTemplateDTO(
    val uri: String? = null,
    @SerialName("uri#integrity") @field:SerializedName("uri#integrity") val uriIntegrity: String? = null,
    val properties: SvgTemplatePropertiesDTO? = null
)
