package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * errorCode and isTemporary are always set; the other fields may be null.
 */
data class BatchError(
    @c_2("errorCode")
    val errorCode: Int,
    @c_2("isTemporary")
    val isTemporary: Boolean,
    @c_2("errorMessage")
    val errorMessage: String? = null,
    @c_2("validationErrors")
    val validationErrors: List<ValidationError>? = null,
    @c_2("contextId")
    val contextId: String? = null
)
