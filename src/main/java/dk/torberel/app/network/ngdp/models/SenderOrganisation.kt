package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version and the three flags must be supplied. Every other field defaults to null, so
 * callers must handle a missing id, name, legal contact or logo media type.
 */
data class SenderOrganisation(
    @c_2("version") val version: Long,
    @c_2("legalNotificationAllowed") val legalNotificationAllowed: Boolean,
    @c_2("mandatoryPostAllowed") val mandatoryPostAllowed: Boolean,
    @c_2("logoAvailable") val logoAvailable: Boolean,
    @c_2("id") val id: String? = null,
    @c_2("transactionId") val transactionId: String? = null,
    @c_2("authorityId") val authorityId: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("cvrNumber") val cvrNumber: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("authorityType") val authorityType: String? = null,
    @c_2("legalContact") val legalContact: LegalContact? = null,
    @c_2("logoMediaType") val logoMediaType: String? = null
)
