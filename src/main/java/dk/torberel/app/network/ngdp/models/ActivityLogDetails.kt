/*
 * Carries one activity-log entry through Gson, naming the acting and affected users, an
 * organisation number and an optional list of Data items.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ActivityLogDetails(
    @field:SerializedName("executingUserId")
    val executinguserId: String,
    @field:SerializedName("affectedUserId")
    val affecteduserId: String,
    @field:SerializedName("affectedOrganisationId")
    val affectedOrganisationId: Int,
    @field:SerializedName("data")
    val data: List<Data>? = null,
)
