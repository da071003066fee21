package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both argument lists are non-null, so an attribute without arguments needs empty lists.
 */
data class CustomAttributeData(
    @c_2("attributeType") val attributeType: String,
    @c_2("constructor") val constructor: ConstructorInfo,
    @c_2("constructorArguments") val constructorArguments: List<CustomAttributeTypedArgument>,
    @c_2("namedArguments") val namedArguments: List<CustomAttributeNamedArgument>
)
