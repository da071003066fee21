package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

@Suppress("unused")
data class GetUserInfoQueryHandlerResponse(
    @c_2("id")
    val id: Int,
    @c_2("organisationId")
    val organisationId: Int,
    @c_2("languageId")
    val languageId: Int,
    @c_2("countryId")
    val countryId: Int,
    @c_2("acceptedTermsId")
    val acceptedTermsId: Int,
    @c_2("name")
    val name: String? = null,
    @c_2("userType")
    val userType: String? = null,
    @c_2("acceptedTermsDate")
    val acceptedTermsDate: String? = null,
)
