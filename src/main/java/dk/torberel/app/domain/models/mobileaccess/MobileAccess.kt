package dk.torberel.app.domain.models.mobileaccess

/** The user's mobile access (app password) state, with the identity it unlocks. */
data class MobileAccess(
    val status: AccessStatus,
    val identity: String? = null
)
