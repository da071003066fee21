/*
 * Gson fills this from the JSON keys itemCount and items; if items is absent the list stays null,
 * and itemCount is not checked against its size.
 */
package dk.torberel.app.domain.models.message.ngdp

import dk.torberel.app.domain.models.sender.Sender
import com.google.gson.annotations.SerializedName

data class NgdpSenderResponse (
    @SerializedName("itemCount") val itemCount: Int,
    @SerializedName("items") val items: List<Sender>? = null

    ) {
}
