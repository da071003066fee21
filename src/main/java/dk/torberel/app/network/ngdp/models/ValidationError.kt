/*
 * Gson model of one validation error; either JSON key may be absent, which leaves its field null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ValidationError(
    @field:SerializedName("propertyName")
    val propertyName: String? = null,
    @field:SerializedName("validationErrorCode")
    val validationErrorCode: Int? = null
)
