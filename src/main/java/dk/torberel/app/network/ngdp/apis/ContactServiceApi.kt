package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.ResponseCollectionOfCountry
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfEmailVerification
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfPhoneVerification

import app.contacts.ConfirmNemSmsRequest
import app.contacts.ContactsItem
import app.contacts.GetContactsRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most calls return a raw ResponseBody, which leaves parsing to the caller and requires the caller
 * to close it. Emails and mobiles follow the same steps: add, start-verification,
 * complete-verification with the code in the path, update, and delete, all keyed by the id in the
 * path.
 */
interface ContactServiceApi {
    /**
     * This call, getContacts and updateContacts use the /contactsservice prefix rather than
     * /contactservice. Unlike the rest of this interface, they send no X-Operation-ID header.
     */
    @PUT("/contactsservice/v2/contacts/{contactId}/verifications/{nemSmsSubscription}")
    suspend fun confirmNemSmsRegistration(@Path("contactId") contactId: kotlin.String, @Path("nemSmsSubscription") nemSmsSubscription: kotlin.String, @Body confirmNemSmsRequest: ConfirmNemSmsRequest): Response<okhttp3.ResponseBody>

    /**
     * @param emailVerification Adds an email address to the user&#39;s contact list and initiates the process of email verification.
     */
    @POST("/contactservice/v2/emails")
    @Headers("X-Operation-ID: ContactService_AddEmail", "Content-Type: application/json-patch+json")
    suspend fun contactServiceAddEmail(@Body emailVerification: dk.torberel.app.network.ngdp.models.EmailVerification): Response<okhttp3.ResponseBody>

    /**
     * @param userPhoneNumber Add mobile phone and start verification.
     */
    @POST("/contactservice/v2/mobiles")
    @Headers("X-Operation-ID: ContactService_AddMobile", "Content-Type: application/json-patch+json")
    suspend fun contactServiceAddMobile(@Body userPhoneNumber: dk.torberel.app.network.ngdp.models.UserPhoneNumber): Response<okhttp3.ResponseBody>

    /**
     * @param mobileId ContactId / mobileId Id of user&#39;s phone number
     */
    @DELETE("/contactservice/v2/mobiles/{mobileId}")
    @Headers("X-Operation-ID: ContactService_DeletMobile")
    suspend fun contactServiceDeletMobile(@Path("mobileId") mobileId: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Delete an email address from the user&#39;s contact list.
     */
    @DELETE("/contactservice/v2/emails/{emailId}")
    @Headers("X-Operation-ID: ContactService_DeleteEmail")
    suspend fun contactServiceDeleteEmail(@Path("emailId") emailId: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Complete an email verification process using the provided verification code.
     */
    @POST("/contactservice/v2/emails/{emailId}/complete-verification/{verificationCode}")
    @Headers("X-Operation-ID: ContactService_EmailCompleteVerification")
    suspend fun contactServiceEmailCompleteVerification(@Path("emailId") emailId: kotlin.String, @Path("verificationCode") verificationCode: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Start the email verification process.
     */
    @POST("/contactservice/v2/emails/{emailId}/start-verification")
    @Headers("X-Operation-ID: ContactService_EmailStartVerification")
    suspend fun contactServiceEmailStartVerification(@Path("emailId") emailId: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Unverify an email address.
     */
    @DELETE("/contactservice/v2/emails/{emailId}/complete-verification/{verificationCode}")
    @Headers("X-Operation-ID: ContactService_EmailUnverify")
    suspend fun contactServiceEmailUnverify(@Path("emailId") emailId: kotlin.String, @Path("verificationCode") verificationCode: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Country codes come back as a ResponseCollectionOfCountry. contactServiceUpdateMobile takes
     * CountryCodeId as an Int and leaves it off the query when it is null.
     */
    @GET("/contactservice/v2/country-codes")
    @Headers("X-Operation-ID: ContactService_GetCountryCodes")
    suspend fun contactServiceGetCountryCodes(): Response<ResponseCollectionOfCountry>

    /**
     * This endpoint retrieves a list of user&#39;s email addresses that have been added to the contact list.
     */
    @GET("/contactservice/v2/emails")
    @Headers("X-Operation-ID: ContactService_GetEmails")
    suspend fun contactServiceGetEmails(): Response<ResponseCollectionOfEmailVerification>

    /**
     * Retrieve a list of the user&#39;s mobile phone numbers assigned to the contact list.
     */
    @GET("/contactservice/v2/mobiles")
    @Headers("X-Operation-ID: ContactService_GetMobiles")
    suspend fun contactServiceGetMobiles(): Response<ResponseCollectionOfPhoneVerification>

    /**
     * The terms come back as a raw body with no declared model, so the format is left to the
     * caller.
     */
    @GET("/contactservice/v2/terms")
    @Headers("X-Operation-ID: ContactService_GetTerms")
    suspend fun contactServiceGetTerms(): Response<okhttp3.ResponseBody>

    /**
     * The verification code is a path segment, so Retrofit percent-encodes it. A code containing
     * "/" is therefore encoded rather than splitting the path.
     */
    @POST("/contactservice/v2/mobiles/{mobileId}/complete-verification/{verificationCode}")
    @Headers("X-Operation-ID: ContactService_MobileCompleteVerification")
    suspend fun contactServiceMobileCompleteVerification(@Path("mobileId") mobileId: kotlin.String, @Path("verificationCode") verificationCode: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Pairs with contactServiceMobileCompleteVerification. It uses the same mobileId that update
     * and delete take.
     */
    @POST("/contactservice/v2/mobiles/{mobileId}/start-verification")
    @Headers("X-Operation-ID: ContactService_MobileStartVerification")
    suspend fun contactServiceMobileStartVerification(@Path("mobileId") mobileId: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * @param emailAddress Email address to replace currently stored one
     */
    @POST("/contactservice/v2/emails/{emailId}/update")
    @Headers("X-Operation-ID: ContactService_UpdateEmail")
    suspend fun contactServiceUpdateEmail(@Path("emailId") emailId: kotlin.String, @Query("EmailAddress") emailAddress: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * @param phoneNumber Phone number to replace currently stored one
     * @param countryCodeId  (optional)
     */
    @POST("/contactservice/v2/mobiles/{mobileId}/update")
    @Headers("X-Operation-ID: ContactService_UpdateMobile")
    suspend fun contactServiceUpdateMobile(@Path("mobileId") mobileId: kotlin.String, @Query("PhoneNumber") phoneNumber: kotlin.String, @Query("CountryCodeId") countryCodeId: kotlin.Int? = null): Response<okhttp3.ResponseBody>


    /**
     * Fetching contacts is a POST with a filter body, and the result is a bare list rather than a
     * ResponseCollection.
     */
    @POST("/contactsservice/v2/contacts")
    suspend fun getContacts(@Body contactsRequest: GetContactsRequest): Response<List<ContactsItem>>

    /**
     * Sends the whole ContactsItem as the body and returns the stored item. The contactId in the
     * path is sent separately from any id held in the body.
     */
    @PUT("/contactsservice/v2/contacts/{contactId}")
    suspend fun updateContacts(@Path("contactId") contactId: kotlin.String,@Body updateContactsRequest: ContactsItem): Response<ContactsItem>
}
