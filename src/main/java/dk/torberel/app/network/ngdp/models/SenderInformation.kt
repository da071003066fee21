package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/** Message counts of one sender in a mailbox. */
data class SenderInformation(
    @c_2("senderId") val senderId: String? = null,
    @c_2("messageCountList") val messageCountList: List<MessageCount>? = null
)
