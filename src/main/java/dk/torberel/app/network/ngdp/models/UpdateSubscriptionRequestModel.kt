/*
 * Gson request body with three required fields: the blocked state, a string userId and an integer
 * organisationId.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UpdateSubscriptionRequestModel(
    @SerializedName("blocked")
    val blocked: Boolean,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("organisationId")
    val organisationId: Int
)
