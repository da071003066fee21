package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each value matches its quoted key; keep them equal when adding entries.
 */
enum class LogonMode(val value: Int) {

    @c_2("0")
    _0(0),

    @c_2("1")
    _1(1),

    @c_2("2")
    _2(2),

}
