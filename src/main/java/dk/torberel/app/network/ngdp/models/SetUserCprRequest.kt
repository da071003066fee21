/*
 * Request body holding one cpr string, serialised under its property name.
 */
package dk.torberel.app.network.ngdp.models

data class SetUserCprRequest(
    val cpr: String
)
