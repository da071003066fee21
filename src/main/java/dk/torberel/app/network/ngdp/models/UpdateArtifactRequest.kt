package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class UpdateArtifactRequest(
    @c_2("version") val version: Long,
    @c_2("title") val title: String? = null,
    @c_2("type") val type: String? = null
)
