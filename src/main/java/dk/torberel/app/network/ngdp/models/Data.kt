/*
 * Wraps a single optional dataKey string mapped to and from JSON.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Data(@SerializedName("dataKey") val dataKey: String? = null)
