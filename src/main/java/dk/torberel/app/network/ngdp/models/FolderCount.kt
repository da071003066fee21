/*
 * Gson model holding a single integer read from JSON key "id".
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class FolderCount(
    @SerializedName("id")
    val id: Int
)
