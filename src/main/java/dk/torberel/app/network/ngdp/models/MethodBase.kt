package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key named in its annotation, so renaming a Kotlin property leaves
 * the wire format unchanged. As a data class, equality and hashCode cover every field, and the
 * customAttributes list is compared element by element.
 */
data class MethodBase(@JsonFieldName("module") val module: Module,
                      @JsonFieldName("customAttributes") val customAttributes: List<CustomAttributeData>,
                      @JsonFieldName("isCollectible") val isCollectible: Boolean,
                      @JsonFieldName("metadataToken") val metadataToken: Int,
                      @JsonFieldName("methodImplementationFlags") val methodImplementationFlags: MethodImplAttributes, // Values = [0, 0, 1, 2, 3, 3, 4, 4, 8, 16, 32, 64, 128, 256, 512, 4096, 65535]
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
                      @JsonFieldName("isSecurityTransparent") val isSecurityTransparent: Boolean)
