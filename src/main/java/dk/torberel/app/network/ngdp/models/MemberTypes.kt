package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Values are distinct powers of two except 191, which sums all others but 64.
 */
enum class MemberTypes(val value: Int) {

    @c_2("1")
    _1(1),

    @c_2("2")
    _2(2),

    @c_2("4")
    _4(4),

    @c_2("8")
    _8(8),

    @c_2("16")
    _16(16),

    @c_2("32")
    _32(32),

    @c_2("64")
    _64(64),

    @c_2("128")
    _128(128),

    @c_2("191")
    _191(191),

}
