package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Within this package, Error means this class, not kotlin.Error.
 */
data class Error(

    @JsonFieldName("errorCode")
    val errorCode: Int,

    @JsonFieldName("isTemporary")
    val isTemporary: Boolean,

    @JsonFieldName("errorMessage")
    val errorMessage: String? = null,

    @JsonFieldName("validationErrors")
    val validationErrors: List<ValidationError>? = null
) {
}
