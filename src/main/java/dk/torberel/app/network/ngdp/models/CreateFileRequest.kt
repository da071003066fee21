package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields default to null, so any of them may be left unset.
 */
data class CreateFileRequest(
    @c_2("mimeType")
    val mimeType: String? = null,
    @c_2("fileName")
    val fileName: String? = null,
    @c_2("language")
    val language: String? = null
)
