package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class MethodImplAttributes(val value: Int) {
    @JsonFieldName("0")
    VALUE_0(0),
    /**
     * Shares name "0" and value 0 with VALUE_0, as the _2 constants do for 3 and 4, so neither the
     * JSON key nor value tells them apart.
     */
    @JsonFieldName("0")
    VALUE_0_2(0),
    @JsonFieldName("1")
    VALUE_1(1),
    @JsonFieldName("2")
    VALUE_2(2),
    @JsonFieldName("3")
    VALUE_3(3),
    @JsonFieldName("3")
    VALUE_3_2(3),
    @JsonFieldName("4")
    VALUE_4(4),
    @JsonFieldName("4")
    VALUE_4_2(4),
    @JsonFieldName("8")
    VALUE_8(8),
    @JsonFieldName("16")
    VALUE_16(16),
    @JsonFieldName("32")
    VALUE_32(32),
    @JsonFieldName("64")
    VALUE_64(64),
    @JsonFieldName("128")
    VALUE_128(128),
    @JsonFieldName("256")
    VALUE_256(256),
    @JsonFieldName("512")
    VALUE_512(512),
    @JsonFieldName("4096")
    VALUE_4096(4096),
    @JsonFieldName("65535")
    VALUE_65535(65535)
}
