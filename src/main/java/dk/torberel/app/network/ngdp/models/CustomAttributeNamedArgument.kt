/*
 * One named attribute argument, giving the member it sets, its typed value, that member's name and
 * whether it is a field.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class CustomAttributeNamedArgument(
    @SerializedName("memberInfo") val memberInfo: MemberInfo,
    @SerializedName("typedValue") val typedValue: CustomAttributeTypedArgument,
    @SerializedName("memberName") val memberName: String,
    @SerializedName("isField") val isField: Boolean
)
