/*
 * Declares Retrofit coroutine calls to the memo dispatch service. It has three calls: a
 * form-encoded file dispatch, a receipt callback carried entirely in query parameters, and a
 * multipart zip upload. Each call returns the Retrofit Response as a value, so HTTP error statuses
 * do not throw, and the caller must check isSuccessful.
 */
package dk.torberel.app.network.ngdp.apis

import java.time.ZonedDateTime
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface MemoDispatchServiceApi {
  /**
   * Sent as application/x-www-form-urlencoded, and Retrofit leaves out any field whose value is
   * null.
   */
  @POST("/memodispatchservice/v2/dispatch-file")
  @Headers("X-Operation-ID: MemoDispatchService_DispatchMemo")
  @FormUrlEncoded
  suspend fun memoDispatchServiceDispatchMemo(
    @Field("ContentType") contentType: String?,
    @Field("ContentDisposition") contentDisposition: String?,
    @Field("Headers") headers: Map<String, String?>?,
    @Field("Length") length: Long?,
    @Field("Name") name: String?,
    @Field("FileName") fileName: String?,
  ): Response<ResponseBody>

  /**
   * All parameters travel in the query string of a POST with no body. Null ones are dropped, and
   * Retrofit's string conversion turns timeStamp into text.
   */
  @POST("/memodispatchservice/v2/receipt")
  @Headers("X-Operation-ID: MemoDispatchService_ReceiptCallback")
  suspend fun memoDispatchServiceReceiptCallback(
    @Query("transmissionId") transmissionId: String?,
    @Query("messageUUID") messageUUID: String?,
    @Query("messageId") messageId: String?,
    @Query("errorCode") errorCode: String?,
    @Query("errorMessage") errorMessage: String?,
    @Query("timeStamp") timeStamp: ZonedDateTime?,
    @Query("receiptStatus") receiptStatus: String?,
  ): Response<ResponseBody>

  /**
   * The escaped quotes in the part name make the part header read name="zip"; filename="zip", so
   * the server sees a file upload. A null zip leaves the part out.
   */
  @POST("/memodispatchservice/v2/dispatch-zip")
  @Headers("X-Operation-ID: MemoDispatchService_DispatchMemoZip")
  @Multipart
  suspend fun memoDispatchServiceDispatchMemoZip(
    @Part("zip\"; filename=\"zip") zip: RequestBody?,
  ): Response<ResponseBody>
}
