/*
 * Gson model of a report link whose properties, all nullable and defaulting to null, map to the
 * JSON keys named by SerializedName.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ReportLink(

	@SerializedName("id")
	val id : String? = null,

	@SerializedName("version")
	val version : Long? = null,

	@SerializedName("description")
	val description : String? = null,

	@SerializedName("externalLink")
	val externalLink : String? = null,

	@SerializedName("externalLinkText")
	val externalLinkText : String? = null,

	@SerializedName("label")
	val label : String? = null
)
