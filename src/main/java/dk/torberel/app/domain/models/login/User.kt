package dk.torberel.app.domain.models.login

/** The signed-in user's profile as the backend returns it. */
data class User(
    var id: Int = 0,
    var name: String? = null,
    var verified: Boolean = false,
    var identity: String? = null,
    var primaryEmail: String? = null,
    var secondaryEmail: String? = null,
    var mobilenumber: Identifier? = null,
    var identifiers: Identifiers? = null,
    var role: String? = null,
    var permission: String? = null,
    var newsletter: Boolean = false,
    var ownerName: String? = null,
    var mailboxId: String? = null,
    var avatarUri: String? = null
)
