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
) : Parcelable
