/*
 * Gson model of member metadata: its Module, custom attribute list, collectible flag and integer
 * metadata token, all non-nullable with no defaults.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class MemberInfo(
    @SerializedName("module") val module:Module,
    @SerializedName("customAttributes") val customAttributes: List<CustomAttributeData>,
    @SerializedName("isCollectible") val isCollectible:Boolean,
    @SerializedName("metadataToken") val metadataToken:Int
)
