package dk.torberel.app.network.ngdp.models

import p6.c_2

/**
 * emailAddress defaults to null, so Email() holds no address at all.
 */
data class Email(@c_2("emailAddress") val emailAddress: String? = null)
