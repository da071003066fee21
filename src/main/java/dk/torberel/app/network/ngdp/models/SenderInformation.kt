package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/** Message counts of one sender in a mailbox. */
data class SenderInformation(
    @SerializedName("senderId") val senderId: String? = null,
    @SerializedName("messageCountList") val messageCountList: List<MessageCount>? = null
)
