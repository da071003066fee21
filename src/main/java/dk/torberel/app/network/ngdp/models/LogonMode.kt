/*
 * Lists three logon modes, and Gson maps each constant to the string form of its value.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

enum class LogonMode(val value: Int) {

    @SerializedName("0")
    _0(0),

    @SerializedName("1")
    _1(1),

    @SerializedName("2")
    _2(2),

}
