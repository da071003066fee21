package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both id and version lack defaults, so every instance must supply both.
 */
data class CreateFolderResponseModel(
    @c_2("version") val version: Long,
    @c_2("id") val id: String
)
