package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Values are not contiguous, so use value rather than ordinal: _32 has ordinal 3 but value 32.
 */
enum class CallingConventions(val value: Int) {
	@c_2("1")
	_1(1),

	@c_2("2")
	_2(2),

	@c_2("3")
	_3(3),

	@c_2("32")
	_32(32),

	@c_2("64")
	_64(64)
}
