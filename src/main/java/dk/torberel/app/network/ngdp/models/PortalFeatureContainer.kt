/*
 * Gson wrapper holding one optional feature under the JSON key feature.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PortalFeatureContainer(
    @SerializedName("feature") val feature: Feature? = null
)
