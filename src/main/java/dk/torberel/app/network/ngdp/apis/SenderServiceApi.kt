/*
 * Declares Retrofit calls to the sender service: a mailbox's sender information, an organisation's
 * logo as raw bytes, and sender organisations looked up by CVR number.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.ResponseCollectionOfSenderInformation
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfSenderOrganisation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface SenderServiceApi {
  @GET("/senderservice/v1/sender-information/{mailboxId}")
  @Headers("X-Operation-ID: SenderService_GetSenderInformation")
  suspend fun senderServiceGetSenderInformation(@Path("mailboxId") mailboxId: String): Response<ResponseCollectionOfSenderInformation>

  /**
   * The logo comes back as an unparsed ResponseBody, which the caller must read and close.
   * mimeType is left out when null.
   */
  @GET("/senderservice/v1/sender-organisation/{organisationId}/logo")
  @Headers("X-Operation-ID: SenderService_GetSenderOrganisationLogo")
  suspend fun senderServiceGetSenderOrganisationLogo(
    @Path("organisationId") organisationId: String,
    @Query("mimeType") mimeType: String?,
  ): Response<ResponseBody>

  /**
   * Retrofit repeats the key for each list element, so ["a", "b"] becomes
   * cvrNumbers=a&cvrNumbers=b, and null elements are skipped.
   */
  @GET("/senderservice/v1/sender-organisations")
  @Headers("X-Operation-ID: SenderService_GetSenderOrganisationsByCvr")
  suspend fun senderServiceGetSenderOrganisationsByCvr(@Query("cvrNumbers") cvrNumbers: List<String?>): Response<ResponseCollectionOfSenderOrganisation>
}
