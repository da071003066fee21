package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are required; none has a default value.
 */
data class MemberInfo(
    @c_2("module") val module:Module,
    @c_2("customAttributes") val customAttributes: List<CustomAttributeData>,
    @c_2("isCollectible") val isCollectible:Boolean,
    @c_2("metadataToken") val metadataToken:Int
)
