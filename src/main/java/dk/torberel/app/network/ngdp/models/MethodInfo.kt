package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All 29 properties are non-null, so an instance always holds every flag and nested value. As a
 * data class, equals and hashCode compare every property, including customAttributes element by
 * element. Renaming a property leaves its annotation string unchanged, since the two are written
 * separately.
 */
data class MethodInfo(
    @c_2("module")
   val module: Module,
   @c_2("customAttributes")
   val customAttributes: List<CustomAttributeData>,
   @c_2("isCollectible")
   val isCollectible: Boolean,
   @c_2("metadataToken")
   val metadataToken: Int,
   @c_2("methodImplementationFlags")
   val methodImplementationFlags: MethodImplAttributes,
   @c_2("callingConvention")
   val callingConvention: CallingConventions,
   @c_2("isAbstract")
   val isAbstract: Boolean,
   @c_2("isConstructor")
   val isConstructor: Boolean,
   @c_2("isFinal")
   val isFinal: Boolean,
   @c_2("isHideBySig")
   val isHideBySig: Boolean,
   @c_2("isSpecialName")
   val isSpecialName: Boolean,
   @c_2("isStatic")
   val isStatic: Boolean,
   @c_2("isVirtual")
   val isVirtual: Boolean,
   @c_2("isAssembly")
   val isAssembly: Boolean,
   @c_2("isFamily")
   val isFamily: Boolean,
   @c_2("isFamilyAndAssembly")
   val isFamilyAndAssembly: Boolean,
   @c_2("isFamilyOrAssembly")
   val isFamilyOrAssembly: Boolean,
   @c_2("isPrivate")
   val isPrivate: Boolean,
   @c_2("isPublic")
   val isPublic: Boolean,
   @c_2("isConstructedGenericMethod")
   val isConstructedGenericMethod: Boolean,
   @c_2("isGenericMethod")
   val isGenericMethod: Boolean,
   @c_2("isGenericMethodDefinition")
   val isGenericMethodDefinition: Boolean,
   @c_2("containsGenericParameters")
   val containsGenericParameters: Boolean,
   @c_2("isSecurityCritical")
   val isSecurityCritical: Boolean,
   @c_2("isSecuritySafeCritical")
   val isSecuritySafeCritical: Boolean,
   @c_2("isSecurityTransparent")
   val isSecurityTransparent: Boolean,
   @c_2("memberType")
   val memberType: MemberTypes, // Enum
   @c_2("returnParameter")
   val returnParameter: ParameterInfo,
   @c_2("returnType")
   val returnType: String
)
