package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Item has no default and must always be supplied; ContentLength may be null.
 */
data class IHeaderDictionary(

    @c_2("Item") val Item:List<Map<String,Any>>,
    @c_2("ContentLength") val ContentLength: Long? = null
)
