package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property's JSON key comes from its JsonFieldName string, so a Kotlin property can be
 * renamed only if that string stays. Every property is non-null and has no default, so every
 * listed key needs a value to build an instance. The access and kind flags are separate booleans,
 * and nothing here checks that they agree with each other.
 */
data class ConstructorInfo(
        @JsonFieldName("module") val module: Module,
        @JsonFieldName("customAttributes") val customAttributes: List<CustomAttributeData>,
        @JsonFieldName("isCollectible") val isCollectible: Boolean,
        @JsonFieldName("metadataToken") val metadataToken: Int,
        @JsonFieldName("methodImplementationFlags") val methodImplementationFlags: MethodImplAttributes,
        @JsonFieldName("callingConvention") val callingConvention: CallingConventions,
        @JsonFieldName("isAbstract") val isAbstract: Boolean,
        @JsonFieldName("isConstructor") val isConstructor: Boolean,
        @JsonFieldName("isFinal") val isFinal: Boolean,
        @JsonFieldName("isHideBySig") val isHideBySig: Boolean,
        @JsonFieldName("isSpecialName") val isSpecialName: Boolean,
        @JsonFieldName("isStatic") val isStatic: Boolean,
        @JsonFieldName("isVirtual") val isVirtual: Boolean,
        @JsonFieldName("isAssembly") val isAssembly: Boolean,
        @JsonFieldName("isFamily") val isFamily: Boolean,
        @JsonFieldName("isFamilyAndAssembly") val isFamilyAndAssembly: Boolean,
        @JsonFieldName("isFamilyOrAssembly") val isFamilyOrAssembly: Boolean,
        @JsonFieldName("isPrivate") val isPrivate: Boolean,
        @JsonFieldName("isPublic") val isPublic: Boolean,
        @JsonFieldName("isConstructedGenericMethod") val isConstructedGenericMethod: Boolean,
        @JsonFieldName("isGenericMethod") val isGenericMethod: Boolean,
        @JsonFieldName("isGenericMethodDefinition") val isGenericMethodDefinition: Boolean,
        @JsonFieldName("containsGenericParameters") val containsGenericParameters: Boolean,
        @JsonFieldName("isSecurityCritical") val isSecurityCritical: Boolean,
        @JsonFieldName("isSecuritySafeCritical") val isSecuritySafeCritical: Boolean,
        @JsonFieldName("isSecurityTransparent") val isSecurityTransparent: Boolean,
        @JsonFieldName("memberType") val memberType: MemberTypes
)
