package dk.torberel.app.network.ngdp.models

import p6.c_2

/**
 * Both id and version lack defaults, so every instance must supply both.
 */
data class CreateFolderResponseModel(
    @c_2("version") val version: Long,
    @c_2("id") val id: String
)
