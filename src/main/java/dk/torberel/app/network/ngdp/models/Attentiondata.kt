/*
 * Holds one attention record as exchanged in JSON, with Gson binding each property to the key
 * named in its SerializedName annotation. Only version must be passed to the constructor. Every
 * other field defaults to null, and address nests an Address object.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Each property carries the same name as its JSON key, so renaming a Kotlin property leaves the
 * wire format unchanged, while editing a SerializedName string changes it. Because version has no
 * default, the class gets no no-argument constructor. Gson's default reflective adapter then
 * creates instances without running the constructor, so an absent version reads as 0 and absent
 * strings as null.
 */
data class Attentiondata(
    @SerializedName("version")
    val version: Long,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("personId")
    val personId: String? = null,
    @SerializedName("personLabel")
    val personLabel: String? = null,
    @SerializedName("productionUnitNumber")
    val productionUnitNumber: String? = null,
    @SerializedName("productionUnitName")
    val productionUnitName: String? = null,
    @SerializedName("globalLocationNumber")
    val globalLocationNumber: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("relatedEmailAgent")
    val relatedEmailAgent: String? = null,
    @SerializedName("seNumber")
    val seNumber: String? = null,
    @SerializedName("seCompanyName")
    val seCompanyName: String? = null,
    @SerializedName("telephoneNumber")
    val telephoneNumber: String? = null,
    @SerializedName("relatedTelephoneAgent")
    val relatedTelephoneAgent: String? = null,
    @SerializedName("contentResponsibleId")
    val contentResponsibleId: String? = null,
    @SerializedName("contentResponsibleLabel")
    val contentResponsibleLabel: String? = null,
    @SerializedName("generatingSystemId")
    val generatingSystemId: String? = null,
    @SerializedName("generatingSystemLabel")
    val generatingSystemLabel: String? = null,
    @SerializedName("unstructuredAddress")
    val unstructuredAddress: String? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("sorDataSorIdentifier")
    val sorDataSorIdentifier: String? = null,
    @SerializedName("sorDataEntryName")
    val sorDataEntryName: String? = null,
    @SerializedName("eid")
    val eid: String? = null,
    @SerializedName("eidLabel")
    val eidLabel: String? = null
)
