/*
 * Holds one module record parsed by Gson from JSON. It combines a nested assembly, a handle and a
 * list of custom attributes with plain metadata fields.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, unlike the organisation models, so the constructor needs all nine
 * values.
 */
data class Module(
    @SerializedName("assembly")
    val assembly: Assembly,
    @SerializedName("fullyQualifiedName")
    val fullyQualifiedName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("mdStreamVersion")
    val mdStreamVersion: Int,
    @SerializedName("moduleVersionId")
    val moduleVersionId: String,
    @SerializedName("scopeName")
    val scopeName: String,
    @SerializedName("moduleHandle")
    val moduleHandle: ModuleHandle,
    @SerializedName("customAttributes")
    val customAttributes: List<CustomAttributeData>,
    @SerializedName("metadataToken")
    val metadataToken: Int,
)
