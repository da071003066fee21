/*
 * Holds one batch failure parsed from JSON: an error code, a temporary flag and optional detail.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * When keys are absent, Gson leaves errorCode 0 and isTemporary false.
 */
data class BatchError(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("isTemporary")
    val isTemporary: Boolean,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("validationErrors")
    val validationErrors: List<ValidationError>? = null,
    @SerializedName("contextId")
    val contextId: String? = null
)
