/*
 * The reply's count as an Int; Gson reads a missing count as 0.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class TrashedUnreadCountResponse(
    @SerializedName("count") val count: Int
)
