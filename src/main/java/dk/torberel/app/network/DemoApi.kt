/*
 * Retrofit endpoint that fetches the campaign list through a fixed query in its path.
 */
package dk.torberel.app.network

import dk.torberel.app.domain.models.campaign.Campaign
import retrofit2.Response
import retrofit2.http.GET

interface DemoApi {
    @GET("app/file.ashx?json=campaigns")
    suspend fun getCampaigns(): Response<List<Campaign>>
}
