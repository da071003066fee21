package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data may be omitted at construction; it then stays null, which is distinct from an empty
 * list.
 */
data class ActivityLogDetails(
    @field:c_2("executingUserId")
    val executinguserId: String,
    @field:c_2("affectedUserId")
    val affecteduserId: String,
    @field:c_2("affectedOrganisationId")
    val affectedOrganisationId: Int,
    @field:c_2("data")
    val data: List<Data>? = null,
)
