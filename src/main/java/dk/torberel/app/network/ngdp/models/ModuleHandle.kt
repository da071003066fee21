package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only mdStreamVersion, the same key that Module also carries directly.
 */
data class ModuleHandle(
    @c_2("mdStreamVersion")
    val mdStreamVersion: Int,
)
