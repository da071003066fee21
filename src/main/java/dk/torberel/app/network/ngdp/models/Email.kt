/*
 * Holds one optional email address string mapped from the emailAddress key.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Email(@SerializedName("emailAddress") val emailAddress: String? = null)
