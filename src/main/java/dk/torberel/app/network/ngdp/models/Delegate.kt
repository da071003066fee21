/*
 * Describes a delegate by its method and an optional target kept as an untyped map.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Delegate(
    @SerializedName("method") val method: MethodInfo,
    @SerializedName("target") val target: Map<String, Any?>? = null
)
