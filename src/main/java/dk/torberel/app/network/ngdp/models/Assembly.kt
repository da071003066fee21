/*
 * Holds one assembly description read from JSON by Gson, with each property bound through its
 * backing field to the key given in @SerializedName and nested types for modules, attributes,
 * entry method and security rules.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys repeat the property names, so renaming a property keeps its key. The null defaults
 * on the last three apply only when Kotlin code calls the constructor; without a no-argument
 * constructor, Gson usually creates the object without running it, so an absent key leaves even a
 * non-null property null.
 */
data class Assembly(
    @field:SerializedName("definedTypes") val definedTypes: List<String>,
    @field:SerializedName("exportedTypes") val exportedTypes: List<String>,
    @field:SerializedName("imageRuntimeVersion") val imageRuntimeVersion: String,
    @field:SerializedName("isDynamic") val isDynamic: Boolean,
    @field:SerializedName("location") val location: String,
    @field:SerializedName("reflectionOnly") val reflectionOnly: Boolean,
    @field:SerializedName("isCollectible") val isCollectible: Boolean,
    @field:SerializedName("isFullyTrusted") val isFullyTrusted: Boolean,
    @field:SerializedName("customAttributes") val customAttributes: List<CustomAttributeData>,
    @field:SerializedName("escapedCodeBase") val escapedCodeBase: String,
    @field:SerializedName("manifestModule") val manifestModule: Module,
    @field:SerializedName("modules") val modules: List<Module>,
    @field:SerializedName("globalAssemblyCache") val globalAssemblyCache: Boolean,
    @field:SerializedName("hostContext") val hostContext: Long,
    @field:SerializedName("securityRuleSet") val securityRuleSet: SecurityRuleSet,
    @field:SerializedName("codeBase") val codeBase: String? = null,
    @field:SerializedName("entryPoint") val entryPoint: MethodInfo? = null,
    @field:SerializedName("fullName") val fullName: String? = null,
)
