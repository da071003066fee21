package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key of the same name. Only name, defaultValue and
 * rawDefaultValue are nullable and default to null; all other properties are required. Both
 * default-value maps hold untyped values that callers must cast.
 */
data class ParameterInfo(
    @JsonFieldName("attributes") val attributes: ParameterAttributes,
    @JsonFieldName("member") val member: MemberInfo,
    @JsonFieldName("parameterType") val parameterType: String,
    @JsonFieldName("position") val position: Int,
    @JsonFieldName("isIn") val isIn: Boolean,
    @JsonFieldName("isLcid") val isLcid: Boolean,
    @JsonFieldName("isOptional") val isOptional: Boolean,
    @JsonFieldName("isOut") val isOut: Boolean,
    @JsonFieldName("isRetval") val isRetval: Boolean,
    @JsonFieldName("hasDefaultValue") val hasDefaultValue: Boolean,
    @JsonFieldName("customAttributes") val customAttributes: List<CustomAttributeData>,
    @JsonFieldName("metadataToken") val metadataToken: Int,
    @JsonFieldName("name") val name: String? = null,
    @JsonFieldName("defaultValue") val defaultValue: Map<String, Any>? = null,
    @JsonFieldName("rawDefaultValue") val rawDefaultValue: Map<String, Any>? = null
)
