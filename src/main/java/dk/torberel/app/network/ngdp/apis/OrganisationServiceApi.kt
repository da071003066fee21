/*
 * Declares Retrofit calls for reading organisation data. It covers one organisation, a batch of
 * organisations chosen by a request body, supported languages, a single contact point, and contact
 * groups with their contact points, either for the whole organisation or under one contact group.
 * The contact group calls take a non-null targets string, which is always sent as a query
 * parameter. Each call returns a Retrofit Response whose body is parsed into the named model.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.network.ngdp.models.GetOrganisationsRequest
import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import dk.torberel.app.network.ngdp.models.OrganisationInformation
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfOrganisationInformation
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfOrganisationLanguage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrganisationServiceApi {
  /**
   * A GET has no body, so Retrofit sends the listed Content-Type as a plain request header.
   */
  @GET("/organisationservice/v2/organisations/{organisationId}")
  @Headers("X-Operation-ID: OrganisationService_GetOrganisations",
      "Content-Type: application/json-patch+json")
  suspend fun getOrganisation(@Path("organisationId") organisationId: String): Response<OrganisationInformation>

  /**
   * Narrows the by-organisation call below to one contact group; both send the same targets query
   * parameter.
   */
  @GET("/organisationservice/v2/organisation/{organisationId}/contact-group/{contactGroupId}/contact-groups_contact-points")
  @Headers("X-Operation-ID: OrganisationService_GetContactGroupsAndContactPointsByOrganisationGroupId")
  suspend fun organisationServiceGetContactGroupsAndContactPointsByOrganisationGroupId(
    @Path("organisationId") organisationId: String,
    @Path("contactGroupId") contactGroupId: String,
    @Query("targets") targets: String,
  ): Response<OrganisationContactGroupsWithContactPoints>

  @GET("/organisationservice/v2/organisation/{organisationId}/contact-groups_contact-points")
  @Headers("X-Operation-ID: OrganisationService_GetContactGroupsAndContactPointsByOrganisationId")
  suspend fun organisationServiceGetContactGroupsAndContactPointsByOrganisationId(
    @Path("organisationId") organisationId: String,
    @Query("targets") targets: String,
  ): Response<OrganisationContactGroupsWithContactPoints>

  /**
   * Both path ids are needed to select one contact point within its organisation.
   */
  @GET("/organisationservice/v2/organisation/{organisationId}/contact-point/{contactPointId}")
  @Headers("X-Operation-ID: OrganisationService_GetContactPoint")
  suspend fun organisationServiceGetContactPoint(
    @Path("organisationId") organisationId: String,
    @Path("contactPointId") contactPointId: String,
  ): Response<ContactPoint>

  @GET("/organisationservice/v2/organisation-supported-languages")
  @Headers("X-Operation-ID: OrganisationService_GetOrganisationSupportedLanguages")
  suspend fun organisationServiceGetOrganisationSupportedLanguages(): Response<ResponseCollectionOfOrganisationLanguage>

  @POST("/organisationservice/v2/organisations")
  suspend fun organisationServiceGetOrganisations(@Body request: GetOrganisationsRequest?): Response<ResponseCollectionOfOrganisationInformation>
}
