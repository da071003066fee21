/*
 * Maps numeric parameter attribute codes to enum constants. Gson matches the JSON value's text
 * against each @SerializedName.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * value repeats each constant's code as an Int, for example _4096.value is 4096.
 */
enum class ParameterAttributes(val value: Int) {
    @SerializedName("0")
    _0(0),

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

    @SerializedName("4096")
    _4096(4096),

    @SerializedName("8192")
    _8192(8192),

    @SerializedName("16384")
    _16384(16384),

    @SerializedName("32768")
    _32768(32768),

    /**
     * 61440 is not a single bit: it is 4096 + 8192 + 16384 + 32768, the sum of the four constants
     * above.
     */
    @SerializedName("61440")
    _61440(61440),
}
