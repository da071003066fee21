package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The values are single bits apart from 0 and 61440, so 1 plus 2, which is 3, has no constant.
 */
enum class ParameterAttributes(val value: Int) {
    @c_2("0")
    _0(0),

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

    @c_2("4096")
    _4096(4096),

    @c_2("8192")
    _8192(8192),

    @c_2("16384")
    _16384(16384),

    @c_2("32768")
    _32768(32768),

    /**
     * 61440 is the sum of 4096, 8192, 16384 and 32768.
     */
    @c_2("61440")
    _61440(61440),
}
