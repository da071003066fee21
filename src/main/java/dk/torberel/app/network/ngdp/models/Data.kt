package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * dataKey defaults to null, so Data() holds no key at all.
 */
data class Data(@c_2("dataKey") val dataKey: String? = null)
