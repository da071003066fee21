package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class UpdateFileRequest(
    @c_2("version") val version: Long,
    @c_2("filename") val filename: String? = null,
    @c_2("language") val language: String? = null,
    @c_2("encodingFormat") val encodingFormat: String? = null
)
