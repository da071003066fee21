/*
 * Models one attention record that Gson reads from and writes to JSON. Each property is tied to a
 * fixed JSON key by its SerializedName, so renaming a Kotlin property does not change the wire
 * format. Version is the only value the constructor demands; every other field, including the
 * nested Address2, may be null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Because version has no default, the class has no no-arg constructor, and Gson builds it without
 * running Kotlin code. Keys missing from the JSON therefore leave strings null and version 0. The
 * null defaults only apply when the object is created in Kotlin.
 */
data class Attentiondata2(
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
    val address: Address2? = null,
    @SerializedName("sorDataSorIdentifier")
    val sorDataSorIdentifier: String? = null,
    @SerializedName("sorDataEntryName")
    val sorDataEntryName: String? = null,
    @SerializedName("eid")
    val eid: String? = null,
    @SerializedName("eidLabel")
    val eidLabel: String? = null
)
