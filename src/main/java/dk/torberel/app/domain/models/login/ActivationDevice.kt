package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the keys given in the SerializedName annotations.
 */
data class ActivationDevice(
    @SerializedName("id")
    var deviceId: String,
    @SerializedName("name")
    var deviceName: String,
    @SerializedName("os")
    var deviceOs: String,
    @SerializedName("key")
    var key: String
)
