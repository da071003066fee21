/*
 * Holds a method description read from JSON by Gson, with each property bound to a fixed key
 * through its SerializedName annotation, so a property can be renamed in Kotlin without changing
 * the key it reads. Nested values such as module, returnParameter and the flag enums are filled in
 * the same deserialization pass from their own model types.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves its field at the JVM
 * default (null for object types, false or 0 for primitives) even though every type here is
 * non-null. The boolean flags are copied independently, with nothing checking that pairs such as
 * isPublic and isPrivate agree, and data class equality compares all fields.
 */
data class MethodInfo(
    @SerializedName("module")
   val module: Module,
   @SerializedName("customAttributes")
   val customAttributes: List<CustomAttributeData>,
   @SerializedName("isCollectible")
   val isCollectible: Boolean,
   @SerializedName("metadataToken")
   val metadataToken: Int,
   @SerializedName("methodImplementationFlags")
   val methodImplementationFlags: MethodImplAttributes,
   @SerializedName("callingConvention")
   val callingConvention: CallingConventions,
   @SerializedName("isAbstract")
   val isAbstract: Boolean,
   @SerializedName("isConstructor")
   val isConstructor: Boolean,
   @SerializedName("isFinal")
   val isFinal: Boolean,
   @SerializedName("isHideBySig")
   val isHideBySig: Boolean,
   @SerializedName("isSpecialName")
   val isSpecialName: Boolean,
   @SerializedName("isStatic")
   val isStatic: Boolean,
   @SerializedName("isVirtual")
   val isVirtual: Boolean,
   @SerializedName("isAssembly")
   val isAssembly: Boolean,
   @SerializedName("isFamily")
   val isFamily: Boolean,
   @SerializedName("isFamilyAndAssembly")
   val isFamilyAndAssembly: Boolean,
   @SerializedName("isFamilyOrAssembly")
   val isFamilyOrAssembly: Boolean,
   @SerializedName("isPrivate")
   val isPrivate: Boolean,
   @SerializedName("isPublic")
   val isPublic: Boolean,
   @SerializedName("isConstructedGenericMethod")
   val isConstructedGenericMethod: Boolean,
   @SerializedName("isGenericMethod")
   val isGenericMethod: Boolean,
   @SerializedName("isGenericMethodDefinition")
   val isGenericMethodDefinition: Boolean,
   @SerializedName("containsGenericParameters")
   val containsGenericParameters: Boolean,
   @SerializedName("isSecurityCritical")
   val isSecurityCritical: Boolean,
   @SerializedName("isSecuritySafeCritical")
   val isSecuritySafeCritical: Boolean,
   @SerializedName("isSecurityTransparent")
   val isSecurityTransparent: Boolean,
   @SerializedName("memberType")
   val memberType: MemberTypes, // Enum
   @SerializedName("returnParameter")
   val returnParameter: ParameterInfo,
   @SerializedName("returnType")
   val returnType: String
)
