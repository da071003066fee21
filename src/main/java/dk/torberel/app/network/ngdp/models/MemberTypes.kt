/*
 * Lists member-kind flags whose values are powers of two, plus one combined value, and Gson maps
 * each by its decimal string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

enum class MemberTypes(val value: Int) {

    @SerializedName("1")
    _1(1),

    @SerializedName("2")
    _2(2),

    @SerializedName("4")
    _4(4),

    @SerializedName("8")
    _8(8),

    @SerializedName("16")
    _16(16),

    @SerializedName("32")
    _32(32),

    @SerializedName("64")
    _64(64),

    @SerializedName("128")
    _128(128),

    /**
     * 191 equals 1+2+4+8+16+32+128, so it combines every other constant except 64.
     */
    @SerializedName("191")
    _191(191),

}
