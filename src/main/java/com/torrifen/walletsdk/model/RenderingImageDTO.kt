package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep each wire name identical in both annotations; absent keys decode as null.
 */
@Serializable
public data class RenderingImageDTO (
    val uri : String? = null, // URI of the image.
    @SerialName("uri#integrity") @SerializedName("uri#integrity")
    val uriIntegrity : String? = null, // Optional integrity digest for the image referenced by uri.
    @SerialName("alt_text") @SerializedName("alt_text")
    val altText : String? = null, // Optional image alt text.
)
