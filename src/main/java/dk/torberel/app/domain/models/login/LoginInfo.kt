package dk.torberel.app.domain.models.login

/** The credentials that mobile access keeps encrypted on the device. */
data class LoginInfo(
    var type: LoginInfoType,
    var actvationCode: String?,
    var password: String?,
    var socialSecurity: String? = null,
    var userId: String? = null
)
