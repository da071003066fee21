/*
 * Gson model of an attribute, giving its type name, its constructor and two argument lists.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Positional values are in constructorArguments in order, while each named value also carries the
 * member it sets.
 */
data class CustomAttributeData(
    @SerializedName("attributeType") val attributeType: String,
    @SerializedName("constructor") val constructor: ConstructorInfo,
    @SerializedName("constructorArguments") val constructorArguments: List<CustomAttributeTypedArgument>,
    @SerializedName("namedArguments") val namedArguments: List<CustomAttributeNamedArgument>
)
