package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from the keys given in the c_2 annotations.
 */
data class ActivationDevice(
    @c_2("id")
    var deviceId: String,
    @c_2("name")
    var deviceName: String,
    @c_2("os")
    var deviceOs: String,
    @c_2("key")
    var key: String
)
