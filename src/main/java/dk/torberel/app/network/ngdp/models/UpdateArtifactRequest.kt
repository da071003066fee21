/*
 * Artifact update body: the version is always sent, while a null title or type is omitted unless
 * the Gson serializes nulls.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UpdateArtifactRequest(
    @SerializedName("version") val version: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
)
