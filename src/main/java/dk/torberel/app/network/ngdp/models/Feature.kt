/*
 * Gson-mapped JSON feature entry, linked to its product through the numeric productId.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Feature(

    @SerializedName("id")
    val id: Int,

    @SerializedName("productId")
    val productId: Int,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("code")
    val code: String? = null
) {
}
