/*
 * Carries a sender organisation to and from JSON through Gson, each property bound to the key in
 * its SerializedName annotation; legalContact nests a LegalContact object under its own key.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Version and the three flags have no default and must be passed on construction; every other
 * field defaults to null.
 */
data class SenderOrganisation(
    @SerializedName("version") val version: Long,
    @SerializedName("legalNotificationAllowed") val legalNotificationAllowed: Boolean,
    @SerializedName("mandatoryPostAllowed") val mandatoryPostAllowed: Boolean,
    @SerializedName("logoAvailable") val logoAvailable: Boolean,
    @SerializedName("id") val id: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("authorityId") val authorityId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cvrNumber") val cvrNumber: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("authorityType") val authorityType: String? = null,
    @SerializedName("legalContact") val legalContact: LegalContact? = null,
    @SerializedName("logoMediaType") val logoMediaType: String? = null
)
