/*
 * Pairs a signing request's numeric id with its status, status-change time and an optional nested
 * SigningRequest, each mapped by Gson.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class SigningRequestMessage(
    @SerializedName("signingRequestId") val signingRequestId: Int,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusModifiedDate") val statusModifiedDate: String? = null,
    @SerializedName("signingRequest") val signingRequest: SigningRequest? = null
)
