package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only signingRequestId is required. Status, modified date and the nested request default to null.
 */
data class SigningRequestMessage(
    @c_2("signingRequestId") val signingRequestId: Int,
    @c_2("status") val status: String? = null,
    @c_2("statusModifiedDate") val statusModifiedDate: String? = null,
    @c_2("signingRequest") val signingRequest: SigningRequest? = null
)
