package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version and productionUnitNumber are required and non-null. Every other field defaults to
 * null, so readers must handle null for any of them. As a data class, equals, hashCode and copy
 * cover every listed property, so instances differing only in additionalContentData are unequal.
 */
data class ContentData(

    @c_2("version") val version: Long,
    @c_2("productionUnitNumber") val productionUnitNumber: Int,
    @c_2("id") val id: String? = null,
    @c_2("cprDataCprNumber") val cprDataCprNumber: String? = null,
    @c_2("cprDataName") val cprDataName: String? = null,
    @c_2("cvrDataCvrNumber") val cvrDataCvrNumber: String? = null,
    @c_2("cvrDataCompanyName") val cvrDataCompanyName: String? = null,
    @c_2("motorVehicleLicenseNumber") val motorVehicleLicenseNumber: String? = null,
    @c_2("motorVehicleChassisNumber") val motorVehicleChassisNumber: String? = null,
    @c_2("propertyNumber") val propertyNumber: String? = null,
    @c_2("caseId") val caseId: String? = null,
    @c_2("caseSystem") val caseSystem: String? = null,
    @c_2("kleDataSubjectKey") val kleDataSubjectKey: String? = null,
    @c_2("kleDataVersion") val kleDataVersion: String? = null,
    @c_2("kleDataActivityFacet") val kleDataActivityFacet: String? = null,
    @c_2("kleDataLabel") val kleDataLabel: String? = null,
    @c_2("formDataTaskKey") val formDataTaskKey: String? = null,
    @c_2("formDataVersion") val formDataVersion: String? = null,
    @c_2("formDataActivityFacet") val formDataActivityFacet: String? = null,
    @c_2("formDataLabel") val formDataLabel: String? = null,
    @c_2("productionUnitName") val productionUnitName: String? = null,
    @c_2("educationCode") val educationCode: String? = null,
    @c_2("educationName") val educationName: String? = null,
    @c_2("unstructuredAddress") val unstructuredAddress: String? = null,
    @c_2("address") val address: Address22? = null,
    @c_2("additionalContentData") val additionalContentData: List<Additionalcontentdata>? = null
)
