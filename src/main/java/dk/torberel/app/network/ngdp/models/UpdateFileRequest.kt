/*
 * File update body: the required version plus filename, language and encodingFormat, each omitted
 * when null unless the Gson serializes nulls.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UpdateFileRequest(
    @SerializedName("version") val version: Long,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("encodingFormat") val encodingFormat: String? = null
)
