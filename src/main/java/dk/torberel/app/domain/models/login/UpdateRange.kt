/*
 * Holds a version range whose two ends may be null, with Gson mapping each field to the JSON key
 * of the same name.
 */
package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName

data class UpdateRange(
    @SerializedName("fromVersion")
    val fromVersion: String?,
    @SerializedName("toVersion")
    val toVersion: String?
)
