package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable with null defaults, so partial error entries still deserialize.
 */
data class ValidationError(
    @field:c_2("propertyName")
    val propertyName: String? = null,
    @field:c_2("validationErrorCode")
    val validationErrorCode: Int? = null
)
