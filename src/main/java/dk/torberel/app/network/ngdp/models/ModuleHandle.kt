/*
 * Wraps one mdStreamVersion integer, read from Module's moduleHandle key.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ModuleHandle(
    @SerializedName("mdStreamVersion")
    val mdStreamVersion: Int,
)
