/*
 * Gson response holding an itemCount and a nullable list of Message items.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfMessage(

	@SerializedName("itemCount")
	val itemCount : Int,

	@SerializedName("items")
	val items: List<Message>? = null
)
