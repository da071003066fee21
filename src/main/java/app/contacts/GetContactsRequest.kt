package app.contacts

import p6.c_2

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
