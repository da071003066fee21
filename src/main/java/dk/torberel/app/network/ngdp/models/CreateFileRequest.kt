/*
 * Gson body describing a new file by MIME type, file name and language, each optional.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class CreateFileRequest(
    @SerializedName("mimeType")
    val mimeType: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("language")
    val language: String? = null
)
