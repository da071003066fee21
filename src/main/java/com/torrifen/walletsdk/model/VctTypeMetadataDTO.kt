/*
 * Holds type metadata for one required vct, with every other field nullable and null by default.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both kotlinx serialization and Gson map extendsIntegrity to the JSON key extends#integrity.
 */
@Serializable
data class VctTypeMetadataDTO(
    val vct: String,
    val name: String? = null,
    val description: String? = null,
    val extends: String? = null,
    @SerialName("extends#integrity")
    @field:com.google.gson.annotations.SerializedName("extends#integrity")
    val extendsIntegrity: String? = null,
    val display: List<LocalizedDisplayDTO>? = null,
    val claims: List<ClaimDisplayDTO>? = null
)
