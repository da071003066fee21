package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * emailAddress defaults to null, so Email() holds no address at all.
 */
data class Email(@c_2("emailAddress") val emailAddress: String? = null)
