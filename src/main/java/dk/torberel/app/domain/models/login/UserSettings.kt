package dk.torberel.app.domain.models.login

/** What the app keeps per user on the device. */
data class UserSettings(
    var id: Int,
    var lastLoginProviderId: String? = null,
    var hasFingerprint: Boolean = false,
    var activationCode: String? = null,
    var hasBeenShownActivatePush: Boolean = false,
    var firstTimeLogin: Boolean = true,
    var cprNumber: String? = null,
    var biometric: Boolean = false
)
