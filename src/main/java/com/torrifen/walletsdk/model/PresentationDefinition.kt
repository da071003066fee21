package com.torrifen.walletsdk.model

import com.google.gson.annotations.SerializedName as c_2

/** Presentation definition with its input descriptors. */
public data class PresentationDefinition(
    public val id: String,
    @c_2("input_descriptors")
    public val inputDescriptors: List<InputDescriptor>,
)
