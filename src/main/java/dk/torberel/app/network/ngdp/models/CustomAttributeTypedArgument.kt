package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * value defaults to null, so an argument can carry only its type.
 */
data class CustomAttributeTypedArgument(
    @c_2("argumentType") val argumentType: String,
    @c_2("value") val value: Map<String, Any?>? = null
)
