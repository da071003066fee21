/*
 * Declares the Retrofit service for artifacts filed under a mailbox message, the files attached to
 * each artifact, and those files' raw content. Most calls name their target through mailboxId,
 * messageId and documentId path segments. Listing by message and the token calls instead use the
 * top-level /artifactservice/v2/artifacts path with query parameters. JSON bodies go out with a
 * json-patch Content-Type header, which Retrofit uses in place of the converter's media type.
 * Every call suspends and returns a Response, so an HTTP error status comes back as a Response
 * with isSuccessful false rather than as an exception.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.ResponseCollectionOfArtifact

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Optional query parameters default to null, and Retrofit leaves a null query out of the URL
 * entirely, so version and languageId are only sent when given. A list query repeats its name:
 * listOf(4L, 9L) for the download-token call becomes ?id=4&id=9. Path values are URL-encoded by
 * Retrofit. Paths beginning with a slash resolve against the host of the base URL, replacing any
 * path the base URL carries. The blob upload embeds quotes in its part name so the part's
 * Content-Disposition also carries a filename of File.
 */
interface ArtifactServiceApi {
    /**
     * @param artifactRequest A new artifact to be added.
     * @param languageId  (optional)
     */
    @POST("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts")
    @Headers("X-Operation-ID: ArtifactService_CreateArtifact", "Content-Type: application/json-patch+json")
    suspend fun artifactServiceCreateArtifact(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Body artifactRequest: dk.torberel.app.network.ngdp.models.CreateArtifactRequest , @Query("languageId") languageId: kotlin.String? = null): Response<dk.torberel.app.network.ngdp.models.Artifact>

    /**
     * Creates a new file for a given artifact.
     * @param mailboxId Id of a mailbox that a message belongs to
     * @param documentId Id of an artifact to add a file to
     * @param request Create a file for an artifact.
     */
    @POST("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files")
    @Headers("X-Operation-ID: ArtifactService_CreateFile", "Content-Type: application/json-patch+json")
    suspend fun artifactServiceCreateFile(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Body request: dk.torberel.app.network.ngdp.models.CreateFileRequest): Response<dk.torberel.app.network.ngdp.models.File>

    /**
     * @param version  (optional)
     */
    @DELETE("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{id}")
    @Headers("X-Operation-ID: ArtifactService_DeleteArtifact")
    suspend fun artifactServiceDeleteArtifact(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("id") id: kotlin.String, @Query("version") version: kotlin.Long? = null): Response<Unit>

    /**
     * @param version  (optional)
     */
    @DELETE("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{fileId}")
    @Headers("X-Operation-ID: ArtifactService_DeleteFile")
    suspend fun artifactServiceDeleteFile(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Path("fileId") fileId: kotlin.String, @Query("version") version: kotlin.Long? = null): Response<Unit>

    /**
     * Lists every file of one artifact, wrapped in a ResponseCollectionOfFile, using the same path
     * that CreateFile posts to.
     */
    @GET("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files")
    @Headers("X-Operation-ID: ArtifactService_GetArtifactFiles")
    suspend fun artifactServiceGetArtifactFiles(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String): Response<dk.torberel.app.network.ngdp.models.ResponseCollectionOfFile>

    /**
     * Retrieves all artifacts belonging to a specific message.
     * @param messageId Message ID for which artifacts are to be fetched.
     * @param languageId  (optional)
     */
    @GET("/artifactservice/v2/artifacts")
    @Headers("X-Operation-ID: ArtifactService_GetArtifactsByMessageId")
    suspend fun artifactServiceGetArtifactsByMessageId(@Query("mailboxId") mailboxId: kotlin.String , @Query("messageId") messageId: kotlin.String , @Query("languageId") languageId: kotlin.String? = null): Response<ResponseCollectionOfArtifact>

    /**
     * Both id and token are required query values. The reply is the unparsed ResponseBody, which
     * the caller must read and then close.
     */
    @GET("/artifactservice/v2/artifacts/download-with-token")
    @Headers("X-Operation-ID: ArtifactService_GetArtifactsWithToken")
    suspend fun artifactServiceGetArtifactsWithToken(@Query("id") id: kotlin.String , @Query("token") token: kotlin.String ): Response<okhttp3.ResponseBody>

    /**
     * @param mimeType Optional parameter to fetch content of specific mime type.
     */
    @GET("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content")
    @Headers("X-Operation-ID: ArtifactService_GetBlob")
    suspend fun artifactServiceGetBlob(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Path("id") id: kotlin.String, @Query("mimeType") mimeType: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * @param id Ids of artifacts to get the token for.
     */
    @GET("/artifactservice/v2/artifacts/download-token")
    @Headers("X-Operation-ID: ArtifactService_GetDocumentDownloadToken")
    suspend fun artifactServiceGetDocumentDownloadToken(@Query("id") id: kotlin.collections.List<kotlin.Long> ): Response<dk.torberel.app.network.ngdp.models.GetDocumentDownloadTokenQueryHandlerResponse>

    /**
     * GetFileById, UpdateFile and DeleteFile share this path template and differ only by HTTP
     * method. Only the update and delete calls add the optional version query.
     */
    @GET("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{fileId}")
    @Headers("X-Operation-ID: ArtifactService_GetFileById")
    suspend fun artifactServiceGetFileById(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Path("fileId") fileId: kotlin.String): Response<dk.torberel.app.network.ngdp.models.File>

    /**
     * @param artifactRequest The updated artifact object.
     * @param languageId  (optional)
     * @param version  (optional)
     */
    @PUT("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{id}")
    @Headers("X-Operation-ID: ArtifactService_UpdateArtifact", "Content-Type: application/json-patch+json")
    suspend fun artifactServiceUpdateArtifact(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("id") id: kotlin.String, @Body artifactRequest: dk.torberel.app.network.ngdp.models.UpdateArtifactRequest, @Query("languageId") languageId: kotlin.String? = null, @Query("version") version: kotlin.Long? = null): Response<dk.torberel.app.network.ngdp.models.Artifact>

    /**
     * @param version  (optional)
     */
    @Multipart
    @PUT("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content")
    @Headers("X-Operation-ID: ArtifactService_UpdateBlob")
    suspend fun artifactServiceUpdateBlob(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Path("id") id: kotlin.String, @Query("version") version: kotlin.Long? = null, @Part("File\"; filename=\"File") file: okhttp3.RequestBody): Response<dk.torberel.app.network.ngdp.models.FileContent>

    /**
     * @param request Update file data and return updated entity.
     * @param version  (optional)
     */
    @PUT("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{fileId}")
    @Headers("X-Operation-ID: ArtifactService_UpdateFile", "Content-Type: application/json-patch+json")
    suspend fun artifactServiceUpdateFile(@Path("mailboxId") mailboxId: kotlin.String, @Path("messageId") messageId: kotlin.String, @Path("documentId") documentId: kotlin.String, @Path("fileId") fileId: kotlin.String, @Body request: dk.torberel.app.network.ngdp.models.UpdateFileRequest, @Query("version") version: kotlin.Long? = null): Response<dk.torberel.app.network.ngdp.models.File>

}
