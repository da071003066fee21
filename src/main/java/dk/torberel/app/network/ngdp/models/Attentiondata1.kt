/*
 * Holds one record exchanged as JSON through Gson: a required version number plus optional
 * identifiers, labels, contact details, a free-text and a structured address, and source-system
 * references. Each property is tied to its JSON key by @SerializedName, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Every field except version is nullable with a null default, so Kotlin callers can build an
 * instance from the version alone. Because version has no default, there is no no-argument
 * constructor, and Gson skips the constructor when parsing: absent keys stay null and an absent
 * version becomes 0.
 */
data class Attentiondata1(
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
    val address: Address1? = null,
    @SerializedName("sorDataSorIdentifier")
    val sorDataSorIdentifier: String? = null,
    @SerializedName("sorDataEntryName")
    val sorDataEntryName: String? = null,
    @SerializedName("eid")
    val eid: String? = null,
    @SerializedName("eidLabel")
    val eidLabel: String? = null,
)
