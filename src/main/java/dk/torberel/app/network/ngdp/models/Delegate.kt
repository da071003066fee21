package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * target defaults to null, while method has no default and is always required.
 */
data class Delegate(
    @c_2("method") val method: MethodInfo,
    @c_2("target") val target: Map<String, Any?>? = null
)
