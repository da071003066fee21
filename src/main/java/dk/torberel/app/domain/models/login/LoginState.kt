package dk.torberel.app.domain.models.login

/** The login in progress or done: who, with which provider, and the token it gave. */
data class LoginState(
    var userName: String? = null,
    var userPassWord: String? = null,
    var userLoginProviderId: String? = null,
    var activationCode: String? = null,
    var token: AccessToken? = null,
    var selectedUser: User? = null,
    var lastUser: User? = null,
    var firstLogin: Boolean = false,
    /** The web token that a web sign-in page gave, to be traded for [token]. */
    var webToken: String? = null
)
