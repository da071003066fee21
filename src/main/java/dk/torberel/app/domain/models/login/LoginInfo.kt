package dk.torberel.app.domain.models.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The credentials that mobile access keeps encrypted on the device. */
@Parcelize
data class LoginInfo(
    var type: LoginInfoType = LoginInfoType.SOCIAL_SECURITY,
    var actvationCode: String? = null,
    var password: String?,
    var socialSecurity: String? = null,
    var userId: String? = null
) : Parcelable {
    /** The user id as the app state holds it, a number. */
    constructor(type: LoginInfoType, actvationCode: String?, password: String?, socialSecurity: String?, userId: Int) :
        this(type, actvationCode, password, socialSecurity, userId.toString())

    /** A CPR login: the username is the CPR number. */
    constructor(type: LoginInfoType, username: String, password: String, userId: Int) :
        this(type, null, password, username, userId.toString())
}
