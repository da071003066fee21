/*
 * Retrofit suspend calls for mailbox folders, plus lookups of one mailbox and of the user roles.
 * Folder changes carry the mailbox and folder ids as path segments, while listing takes the
 * mailbox id as a query parameter. Create, move and rename send JSON bodies with the json-patch
 * Content-Type. Delete, move and rename return Response<Unit>, so only the status code and headers
 * carry information.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.CreateFolderRequestModel
import dk.torberel.app.network.ngdp.models.CreateFolderResponseModel
import dk.torberel.app.network.ngdp.models.UpdateFolderRequestModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In delete, version is a non-null Long and is always sent, while trashed is only sent when it is
 * not null. Move and rename take the same UpdateFolderRequestModel and differ only in the move or
 * rename path segment.
 */
interface MailboxServiceApi {
    /**
     * No id appears in the URL, so the new folder is described entirely by the request body. The
     * reply is parsed into CreateFolderResponseModel.
     */
    @POST("/mailboxservice/v2/folders")
    @Headers("X-Operation-ID: MailboxService_CreateFolder", "Content-Type: application/json-patch+json")
    suspend fun mailboxServiceCreateFolder(@Body folder: CreateFolderRequestModel): Response<CreateFolderResponseModel>

    /**
     * @param mailboxId Id of mailbox to delete the folder from
     * @param folderId Id of folder to delete
     * @param version Version of the folder to delete
     */
    @DELETE("/mailboxservice/v2/folders/{mailboxId}/deletefolder/{folderId}")
    @Headers("X-Operation-ID: MailboxService_DeleteFolder")
    suspend fun mailboxServiceDeleteFolder(@Path("mailboxId") mailboxId: kotlin.String, @Path("folderId") folderId: kotlin.String, @Query("version") version: kotlin.Long, @Query("trashed") trashed: kotlin.Boolean? = null): Response<Unit>

    /**
     * For example, mailboxId "m1" yields GET /mailboxservice/v2/folders?mailboxId=m1.
     */
    @GET("/mailboxservice/v2/folders")
    @Headers("X-Operation-ID: MailboxService_GetFolders")
    suspend fun mailboxServiceGetFolders(@Query("mailboxId") mailboxId: kotlin.String): Response<dk.torberel.app.network.ngdp.models.ResponseCollectionOfFolder>

    /**
     * Takes the mailbox id as a path segment here, unlike the folder listing.
     */
    @GET("/mailboxservice/v2/mailboxes/{mailboxId}")
    @Headers("X-Operation-ID: MailboxService_GetMailboxById")
    suspend fun mailboxServiceGetMailboxById(@Path("mailboxId") mailboxId: kotlin.String): Response<dk.torberel.app.network.ngdp.models.Mailbox>

    /**
     * Takes no arguments and returns the roles wrapped in a ResponseCollectionOfUserRole.
     */
    @GET("/mailboxservice/v2/user-roles")
    @Headers("X-Operation-ID: MailboxService_GetUserRoles")
    suspend fun mailboxServiceGetUserRoles(): Response<dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserRole>

    /**
     * @param mailboxId Mailbox Id
     * @param folderId Folder Id
     */
    @POST("/mailboxservice/v2/folders/{mailboxId}/move/{folderId}")
    @Headers("X-Operation-ID: MailboxService_MoveFolder", "Content-Type: application/json-patch+json")
    suspend fun mailboxServiceMoveFolder(@Path("mailboxId") mailboxId: kotlin.String, @Path("folderId") folderId: kotlin.String, @Body folder: UpdateFolderRequestModel): Response<Unit>

    /**
     * @param mailboxId Mailbox Id
     * @param folderId Folder Id
     */
    @POST("/mailboxservice/v2/folders/{mailboxId}/rename/{folderId}")
    @Headers("X-Operation-ID: MailboxService_RenameFolder", "Content-Type: application/json-patch+json")
    suspend fun mailboxServiceRenameFolder(@Path("mailboxId") mailboxId: kotlin.String, @Path("folderId") folderId: kotlin.String, @Body folder: UpdateFolderRequestModel): Response<Unit>

}
