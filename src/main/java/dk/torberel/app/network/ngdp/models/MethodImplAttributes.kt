/*
 * Maps numeric method-implementation flag values from JSON to enum constants: Gson's enum adapter
 * reads the value as a string and matches it against each constant's @SerializedName, while value
 * keeps the same number for use in code.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * A JSON value matches only when its text equals one listed name exactly, so a combined value such
 * as 5 matches no constant here.
 */
enum class MethodImplAttributes(val value: Int) {
    @SerializedName("0")
    VALUE_0(0),
    @SerializedName("0")
    VALUE_0_2(0),
    @SerializedName("1")
    VALUE_1(1),
    @SerializedName("2")
    VALUE_2(2),
    @SerializedName("3")
    VALUE_3(3),
    @SerializedName("3")
    VALUE_3_2(3),
    @SerializedName("4")
    VALUE_4(4),
    @SerializedName("4")
    VALUE_4_2(4),
    @SerializedName("8")
    VALUE_8(8),
    @SerializedName("16")
    VALUE_16(16),
    @SerializedName("32")
    VALUE_32(32),
    @SerializedName("64")
    VALUE_64(64),
    @SerializedName("128")
    VALUE_128(128),
    @SerializedName("256")
    VALUE_256(256),
    @SerializedName("512")
    VALUE_512(512),
    @SerializedName("4096")
    VALUE_4096(4096),
    @SerializedName("65535")
    VALUE_65535(65535)
}
