/*
 * Lists calling conventions by integer code; Gson matches each constant to its number written as a
 * string, so "32" reads as _32.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

enum class CallingConventions(val value: Int) {
	@SerializedName("1")
	_1(1),

	@SerializedName("2")
	_2(2),

	@SerializedName("3")
	_3(3),

	@SerializedName("32")
	_32(32),

	@SerializedName("64")
	_64(64)
}
