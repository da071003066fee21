/*
 * Sends phone verification, phone confirmation, profile updates and email verification to the API.
 * Each method returns nothing on success and throws a RuntimeException without a message on any
 * unsuccessful HTTP response, so callers learn the outcome only by whether an exception escapes.
 */
package dk.torberel.app.domain.repositories

import com.google.gson.Gson
import dk.torberel.app.network.Api
import com.google.gson.JsonObject

class UserRestRepository(private val api: Api, private val gson: Gson) :
    UserRepository {

    override suspend fun verifyPhone(number: String) {
        val response = api.verifyMobile(number)
        if(!response.isSuccessful) {
            throw RuntimeException()
        }
    }

    override suspend fun confirmPhone(number: String, code: String) {
        val response = api.confirmMobile(number, code)
        if(!response.isSuccessful) {
            throw RuntimeException()
        }
    }

    override suspend fun updateProfile(user: JsonObject) {
        val resp = api.updateProfile(user)
        if(!resp.isSuccessful) {
            throw RuntimeException()
        }
    }

    override suspend fun verifyEmail(mail: String) {
        val resp = api.verifyEmail(mail)
        if(!resp.isSuccessful) {
            throw RuntimeException()
        }
    }


}
