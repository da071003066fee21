package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * token defaults to null, so callers must handle a missing token.
 */
data class GetDocumentDownloadTokenQueryHandlerResponse(
    @JsonFieldName("token")
    val token: String? = null
)
