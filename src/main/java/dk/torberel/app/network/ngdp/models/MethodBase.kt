/*
 * Holds one method's reflection-style description as Gson reads it from JSON. Each constructor
 * property is bound to the JSON key named in its @SerializedName annotation, so a Kotlin property
 * can be renamed without changing the wire format, while editing an annotation string changes
 * which key is read. Nested values such as the module, the custom attribute list, the calling
 * convention and the implementation flags are read through their own model types. The flags go
 * through the MethodImplAttributes enum, which is matched on its per-constant names.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and copy cover all twenty-six properties, so two instances are
 * equal only when every flag and nested model matches. Each boolean is taken as sent, with no
 * cross-check between related flags such as isPublic and isPrivate.
 */
data class MethodBase(@SerializedName("module") val module: Module,
                      @SerializedName("customAttributes") val customAttributes: List<CustomAttributeData>,
                      @SerializedName("isCollectible") val isCollectible: Boolean,
                      @SerializedName("metadataToken") val metadataToken: Int,
                      @SerializedName("methodImplementationFlags") val methodImplementationFlags: MethodImplAttributes, // Values = [0, 0, 1, 2, 3, 3, 4, 4, 8, 16, 32, 64, 128, 256, 512, 4096, 65535]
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
                      @SerializedName("isSecurityTransparent") val isSecurityTransparent: Boolean)
