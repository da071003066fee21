package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id and productId must be given; name and code may stay null.
 */
data class Feature(

    @JsonFieldName("id")
    val id: Int,

    @JsonFieldName("productId")
    val productId: Int,

    @JsonFieldName("name")
    val name: String? = null,

    @JsonFieldName("code")
    val code: String? = null
) {
}
