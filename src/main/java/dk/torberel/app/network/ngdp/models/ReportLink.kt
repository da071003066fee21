package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable and defaults to null, so callers must handle any being absent.
 */
data class ReportLink(

	@JsonFieldName("id")
	val id : String? = null,

	@JsonFieldName("version")
	val version : Long? = null,

	@JsonFieldName("description")
	val description : String? = null,

	@JsonFieldName("externalLink")
	val externalLink : String? = null,

	@JsonFieldName("externalLinkText")
	val externalLinkText : String? = null,

	@JsonFieldName("label")
	val label : String? = null
)
