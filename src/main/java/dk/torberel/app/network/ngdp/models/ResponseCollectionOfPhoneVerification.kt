package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * itemCount can be nonzero while items is null; do not infer one from the other.
 */
data class ResponseCollectionOfPhoneVerification(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<PhoneVerification>? = null
)
