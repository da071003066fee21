/*
 * Gson-mapped JSON error with a code, a temporary flag, a message and a ValidationError list.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Inside this package the name Error resolves to this class, not kotlin.Error.
 */
data class Error(

    @SerializedName("errorCode")
    val errorCode: Int,

    @SerializedName("isTemporary")
    val isTemporary: Boolean,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("validationErrors")
    val validationErrors: List<ValidationError>? = null
) {
}
