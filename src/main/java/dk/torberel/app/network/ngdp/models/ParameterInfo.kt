/*
 * Gson model describing one parameter as JSON, with each property read from the key named in its
 * annotation. Position, the flags and the metadata token use non-null types, while the name and
 * both default-value maps are nullable and default to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * The defaultValue and rawDefaultValue maps hold arbitrary JSON objects as String-keyed maps, so
 * their values are untyped and need casts before use.
 */
data class ParameterInfo(
    @SerializedName("attributes") val attributes: ParameterAttributes,
    @SerializedName("member") val member: MemberInfo,
    @SerializedName("parameterType") val parameterType: String,
    @SerializedName("position") val position: Int,
    @SerializedName("isIn") val isIn: Boolean,
    @SerializedName("isLcid") val isLcid: Boolean,
    @SerializedName("isOptional") val isOptional: Boolean,
    @SerializedName("isOut") val isOut: Boolean,
    @SerializedName("isRetval") val isRetval: Boolean,
    @SerializedName("hasDefaultValue") val hasDefaultValue: Boolean,
    @SerializedName("customAttributes") val customAttributes: List<CustomAttributeData>,
    @SerializedName("metadataToken") val metadataToken: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("defaultValue") val defaultValue: Map<String, Any>? = null,
    @SerializedName("rawDefaultValue") val rawDefaultValue: Map<String, Any>? = null
)
