/*
 * Holds one content record that Gson maps to and from JSON. Each property is bound to its JSON key
 * by SerializedName, so a Kotlin property can be renamed without changing the JSON. Two numeric
 * fields are required. The rest are optional strings, plus a nested address and a list of
 * additional entries.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version and productionUnitNumber must be passed when building one in Kotlin. Every other
 * parameter defaults to null, so callers can name just the fields they have. As a data class, its
 * equals, hashCode and copy cover all twenty-six properties, and the list is compared element by
 * element.
 */
data class ContentData(

    @SerializedName("version") val version: Long,
    @SerializedName("productionUnitNumber") val productionUnitNumber: Int,
    @SerializedName("id") val id: String? = null,
    @SerializedName("cprDataCprNumber") val cprDataCprNumber: String? = null,
    @SerializedName("cprDataName") val cprDataName: String? = null,
    @SerializedName("cvrDataCvrNumber") val cvrDataCvrNumber: String? = null,
    @SerializedName("cvrDataCompanyName") val cvrDataCompanyName: String? = null,
    @SerializedName("motorVehicleLicenseNumber") val motorVehicleLicenseNumber: String? = null,
    @SerializedName("motorVehicleChassisNumber") val motorVehicleChassisNumber: String? = null,
    @SerializedName("propertyNumber") val propertyNumber: String? = null,
    @SerializedName("caseId") val caseId: String? = null,
    @SerializedName("caseSystem") val caseSystem: String? = null,
    @SerializedName("kleDataSubjectKey") val kleDataSubjectKey: String? = null,
    @SerializedName("kleDataVersion") val kleDataVersion: String? = null,
    @SerializedName("kleDataActivityFacet") val kleDataActivityFacet: String? = null,
    @SerializedName("kleDataLabel") val kleDataLabel: String? = null,
    @SerializedName("formDataTaskKey") val formDataTaskKey: String? = null,
    @SerializedName("formDataVersion") val formDataVersion: String? = null,
    @SerializedName("formDataActivityFacet") val formDataActivityFacet: String? = null,
    @SerializedName("formDataLabel") val formDataLabel: String? = null,
    @SerializedName("productionUnitName") val productionUnitName: String? = null,
    @SerializedName("educationCode") val educationCode: String? = null,
    @SerializedName("educationName") val educationName: String? = null,
    @SerializedName("unstructuredAddress") val unstructuredAddress: String? = null,
    @SerializedName("address") val address: Address22? = null,
    @SerializedName("additionalContentData") val additionalContentData: List<Additionalcontentdata>? = null
)
