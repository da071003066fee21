/*
 * Gson model pairing a portal language entry id with its language id.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PortalLanguage(
    @field:SerializedName("languageId")
    val languageId: Int,
    @field:SerializedName("id")
    val id: Int,
)
