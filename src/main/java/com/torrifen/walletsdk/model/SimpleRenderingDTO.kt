package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each snake_case key is named for both kotlinx.serialization and Gson, so keep the two strings
 * identical.
 */
@Serializable
data class SimpleRenderingDTO(
    val logo: RenderingImageDTO? = null,
    @SerialName("background_image") @field:SerializedName("background_image") val backgroundImage: RenderingImageDTO? = null,
    @SerialName("background_color") @field:SerializedName("background_color") val backgroundColor: String? = null,
    @SerialName("text_color") @field:SerializedName("text_color") val textColor: String? = null
)
