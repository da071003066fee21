/*
 * Pairs a MethodInfo with an optional target, kept as an untyped string-keyed map and null by
 * default.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class MulticastDelegate(
    @SerializedName("method")
    val method: MethodInfo,
    @SerializedName("target")
    val target: Map<String, Any>? = null,
)
