package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields lack defaults and non-null types, so none can be omitted.
 */
data class CustomAttributeNamedArgument(
    @c_2("memberInfo") val memberInfo: MemberInfo,
    @c_2("typedValue") val typedValue: CustomAttributeTypedArgument,
    @c_2("memberName") val memberName: String,
    @c_2("isField") val isField: Boolean
)
