package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each snake_case key is named for both kotlinx.serialization and c_2, so keep the two strings
 * identical.
 */
@Serializable
data class SimpleRenderingDTO(
    val logo: RenderingImageDTO? = null,
    @SerialName("background_image") @field:c_2("background_image") val backgroundImage: RenderingImageDTO? = null,
    @SerialName("background_color") @field:c_2("background_color") val backgroundColor: String? = null,
    @SerialName("text_color") @field:c_2("text_color") val textColor: String? = null
)
