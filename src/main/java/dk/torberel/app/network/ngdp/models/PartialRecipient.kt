/*
 * Gson model of a recipient where every field is nullable with a null default, so any subset of
 * keys may appear.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PartialRecipient(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("version")
    val version: Long? = null,
    @SerializedName("recipientId")
    val recipientId: String? = null,
    @SerializedName("recipientIdType")
    val recipientIdType: String? = null,
    @SerializedName("contactPointId")
    val contactPointId: String? = null
)
