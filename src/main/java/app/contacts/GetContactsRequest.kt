package app.contacts

import com.google.gson.annotations.SerializedName

/**
 * Holds a list despite the singular name; the type allows an empty list.
 */
data class GetContactsRequest(
    /**
     * List of CPR numbers.
     */
    @SerializedName("cprNumber")
    val cprNumber: List<String>
)
