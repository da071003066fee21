package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only codeBase, entryPoint and fullName are nullable and default to null; every other property is
 * non-null with no default, so each constructor call must supply them all. Equality compares every
 * property, lists included.
 */
data class Assembly(
    @field:c_2("definedTypes") val definedTypes: List<String>,
    @field:c_2("exportedTypes") val exportedTypes: List<String>,
    @field:c_2("imageRuntimeVersion") val imageRuntimeVersion: String,
    @field:c_2("isDynamic") val isDynamic: Boolean,
    @field:c_2("location") val location: String,
    @field:c_2("reflectionOnly") val reflectionOnly: Boolean,
    @field:c_2("isCollectible") val isCollectible: Boolean,
    @field:c_2("isFullyTrusted") val isFullyTrusted: Boolean,
    @field:c_2("customAttributes") val customAttributes: List<CustomAttributeData>,
    @field:c_2("escapedCodeBase") val escapedCodeBase: String,
    @field:c_2("manifestModule") val manifestModule: Module,
    @field:c_2("modules") val modules: List<Module>,
    @field:c_2("globalAssemblyCache") val globalAssemblyCache: Boolean,
    @field:c_2("hostContext") val hostContext: Long,
    @field:c_2("securityRuleSet") val securityRuleSet: SecurityRuleSet,
    @field:c_2("codeBase") val codeBase: String? = null,
    @field:c_2("entryPoint") val entryPoint: MethodInfo? = null,
    @field:c_2("fullName") val fullName: String? = null,
)
