package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * itemCount is required and never null; items may be null when absent.
 */
data class ResponseCollectionOfContactGroup(

	@JsonFieldName("itemCount")
	val itemCount : Int,

	@JsonFieldName("items")
	val items: List<ContactGroup>? = null
)
