package dk.torberel.app.domain.models.message.ngdp

import dk.torberel.app.domain.models.sender.Sender
import com.google.gson.annotations.SerializedName as c_2

/**
 * items may be null, and itemCount is a separate field that is never derived from the list.
 */
data class NgdpSenderResponse (
    @c_2("itemCount") val itemCount: Int,
    @c_2("items") val items: List<Sender>? = null

    ) {
}
