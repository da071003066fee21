/*
 * Response model carrying a document download token from JSON key "token".
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class GetDocumentDownloadTokenQueryHandlerResponse(
    @SerializedName("token")
    val token: String? = null
)
