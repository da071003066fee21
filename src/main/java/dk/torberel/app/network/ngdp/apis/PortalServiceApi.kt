/*
 * Declares Retrofit calls that fetch a portal template by numeric id and the portal settings,
 * optionally filtered by domain name.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.PortalTemplateResponse
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfPortalSetting
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PortalServiceApi {
  @GET("/portalservice/v2/portals/{portalId}")
  @Headers("X-Operation-ID: PortalService_GetPortalTemplate")
  suspend fun portalServiceGetPortalTemplate(@Path("portalId") portalId: Int): Response<PortalTemplateResponse>

  /**
   * When domainName is null, Retrofit leaves it out and the request goes out with no query string.
   */
  @GET("/portalservice/v2/portals")
  @Headers("X-Operation-ID: PortalService_GetPortalSettings")
  suspend fun portalServiceGetPortalSettings(@Query("domainName") domainName: String?): Response<ResponseCollectionOfPortalSetting>
}
