/*
 * Pairs an argument's type name with its value, held as an untyped key-to-value map.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class CustomAttributeTypedArgument(
    @SerializedName("argumentType") val argumentType: String,
    @SerializedName("value") val value: Map<String, Any?>? = null
)
