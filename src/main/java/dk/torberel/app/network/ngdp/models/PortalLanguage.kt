package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both ids are non-null Ints with no default, so always given.
 */
data class PortalLanguage(
    @field:JsonFieldName("languageId")
    val languageId: Int,
    @field:JsonFieldName("id")
    val id: Int,
)
