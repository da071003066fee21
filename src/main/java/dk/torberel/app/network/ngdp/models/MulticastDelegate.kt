package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * method is required, while target is optional and defaults to null.
 */
data class MulticastDelegate(
    @c_2("method")
    val method: MethodInfo,
    @c_2("target")
    val target: Map<String, Any>? = null,
)
