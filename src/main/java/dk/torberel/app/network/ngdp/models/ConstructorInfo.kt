package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key comes from its SerializedName string, so a Kotlin property can be
 * renamed only if that string stays. Every property is non-null and has no default, so every
 * listed key needs a value to build an instance. The access and kind flags are separate booleans,
 * and nothing here checks that they agree with each other.
 */
data class ConstructorInfo(
        @SerializedName("module") val module: Module,
        @SerializedName("customAttributes") val customAttributes: List<CustomAttributeData>,
        @SerializedName("isCollectible") val isCollectible: Boolean,
        @SerializedName("metadataToken") val metadataToken: Int,
        @SerializedName("methodImplementationFlags") val methodImplementationFlags: MethodImplAttributes,
        @SerializedName("callingConvention") val callingConvention: CallingConventions,
        @SerializedName("isAbstract") val isAbstract: Boolean,
        @SerializedName("isConstructor") val isConstructor: Boolean,
        @SerializedName("isFinal") val isFinal: Boolean,
        @SerializedName("isHideBySig") val isHideBySig: Boolean,
        @SerializedName("isSpecialName") val isSpecialName: Boolean,
        @SerializedName("isStatic") val isStatic: Boolean,
        @SerializedName("isVirtual") val isVirtual: Boolean,
        @SerializedName("isAssembly") val isAssembly: Boolean,
        @SerializedName("isFamily") val isFamily: Boolean,
        @SerializedName("isFamilyAndAssembly") val isFamilyAndAssembly: Boolean,
        @SerializedName("isFamilyOrAssembly") val isFamilyOrAssembly: Boolean,
        @SerializedName("isPrivate") val isPrivate: Boolean,
        @SerializedName("isPublic") val isPublic: Boolean,
        @SerializedName("isConstructedGenericMethod") val isConstructedGenericMethod: Boolean,
        @SerializedName("isGenericMethod") val isGenericMethod: Boolean,
        @SerializedName("isGenericMethodDefinition") val isGenericMethodDefinition: Boolean,
        @SerializedName("containsGenericParameters") val containsGenericParameters: Boolean,
        @SerializedName("isSecurityCritical") val isSecurityCritical: Boolean,
        @SerializedName("isSecuritySafeCritical") val isSecuritySafeCritical: Boolean,
        @SerializedName("isSecurityTransparent") val isSecurityTransparent: Boolean,
        @SerializedName("memberType") val memberType: MemberTypes
)
