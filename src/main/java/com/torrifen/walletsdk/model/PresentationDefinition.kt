package com.torrifen.walletsdk.model

import com.google.gson.annotations.SerializedName

/** Presentation definition with its input descriptors. */
public data class PresentationDefinition(
    public val id: String,
    @SerializedName("input_descriptors")
    public val inputDescriptors: List<InputDescriptor>,
)
