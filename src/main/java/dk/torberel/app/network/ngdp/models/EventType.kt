/*
 * Gson-mapped JSON wrapper holding a single optional type string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class EventType(

    @SerializedName("type")
    val type: String? = null
) {
}
