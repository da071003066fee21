/*
 * Wraps a Gson-parsed response of PhoneVerification entries; "items" is nullable, so check it
 * before reading.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfPhoneVerification(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<PhoneVerification>? = null
)
