package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version must be given when constructing; every other field defaults to null, so an instance
 * may carry nothing but a version. Readers must handle each field being absent. As a data class,
 * equality and hashCode compare all fields, so two entries differing only in version are unequal.
 */
data class Attentiondata1(
    @c_2("version")
    val version: Long,
    @c_2("id")
    val id: String? = null,
    @c_2("personId")
    val personId: String? = null,
    @c_2("personLabel")
    val personLabel: String? = null,
    @c_2("productionUnitNumber")
    val productionUnitNumber: String? = null,
    @c_2("productionUnitName")
    val productionUnitName: String? = null,
    @c_2("globalLocationNumber")
    val globalLocationNumber: String? = null,
    @c_2("location")
    val location: String? = null,
    @c_2("emailAddress")
    val emailAddress: String? = null,
    @c_2("relatedEmailAgent")
    val relatedEmailAgent: String? = null,
    @c_2("seNumber")
    val seNumber: String? = null,
    @c_2("seCompanyName")
    val seCompanyName: String? = null,
    @c_2("telephoneNumber")
    val telephoneNumber: String? = null,
    @c_2("relatedTelephoneAgent")
    val relatedTelephoneAgent: String? = null,
    @c_2("contentResponsibleId")
    val contentResponsibleId: String? = null,
    @c_2("contentResponsibleLabel")
    val contentResponsibleLabel: String? = null,
    @c_2("generatingSystemId")
    val generatingSystemId: String? = null,
    @c_2("generatingSystemLabel")
    val generatingSystemLabel: String? = null,
    @c_2("unstructuredAddress")
    val unstructuredAddress: String? = null,
    @c_2("address")
    val address: Address1? = null,
    @c_2("sorDataSorIdentifier")
    val sorDataSorIdentifier: String? = null,
    @c_2("sorDataEntryName")
    val sorDataEntryName: String? = null,
    @c_2("eid")
    val eid: String? = null,
    @c_2("eidLabel")
    val eidLabel: String? = null,
)
