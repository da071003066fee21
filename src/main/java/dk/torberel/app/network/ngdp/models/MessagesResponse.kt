package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * messagesTotalCount is a separate field that does not depend on the list, which may be null.
 */
data class MessagesResponse(
    @field:c_2("messagesTotalCount")
    val messagesTotalCount: Int,
    @field:c_2("messages")
    val messages: List<Message>? = null
)
