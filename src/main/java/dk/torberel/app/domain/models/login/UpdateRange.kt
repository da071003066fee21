package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either bound may be null and must be checked before use.
 */
data class UpdateRange(
    @c_2("fromVersion")
    val fromVersion: String?,
    @c_2("toVersion")
    val toVersion: String?
)
