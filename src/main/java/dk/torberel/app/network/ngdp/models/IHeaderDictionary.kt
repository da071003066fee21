/*
 * Gson model of a header collection: its entries as generic key-value maps plus an optional
 * content length.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class IHeaderDictionary(

    @SerializedName("Item") val Item:List<Map<String,Any>>,
    @SerializedName("ContentLength") val ContentLength: Long? = null
)
