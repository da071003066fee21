/*
 * Wraps one list response: messagesTotalCount from the server and a messages list that is null
 * when the key is absent.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @field:SerializedName("messagesTotalCount")
    val messagesTotalCount: Int,
    @field:SerializedName("messages")
    val messages: List<Message>? = null
)
