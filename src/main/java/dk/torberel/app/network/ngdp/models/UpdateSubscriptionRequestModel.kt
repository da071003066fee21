package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are required; organisationId is an Int, while userId is a String.
 */
data class UpdateSubscriptionRequestModel(
    @JsonFieldName("blocked")
    val blocked: Boolean,
    @JsonFieldName("userId")
    val userId: String,
    @JsonFieldName("organisationId")
    val organisationId: Int
)
