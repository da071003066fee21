package common

import app.presentation.common.throwIfNotSuccessful
import com.google.gson.Gson
import retrofit2.Response

/** The call form of Response.throwIfNotSuccessful: an NGDP error reply is thrown as NgdpError. */
fun <T> throwIfNotSuccessful(response: Response<T>, gson: Gson) = response.throwIfNotSuccessful(gson)
