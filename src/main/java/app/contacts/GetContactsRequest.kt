package app.contacts

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds a list despite the singular name; the type allows an empty list.
 */
data class GetContactsRequest(
    /**
     * List of CPR numbers.
     */
    @c_2("cprNumber")
    val cprNumber: List<String>
)
