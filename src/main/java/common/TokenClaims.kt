package common

import android.util.Base64
import org.json.JSONObject

/** The claims of a JWT: its middle part, Base64url-decoded; null when the token is no JWT. */
internal fun claimsOf(token: String): JSONObject? = try {
    JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
} catch (e: Exception) {
    null
}

/** The user id (the subject) that an access token was issued for. */
fun getUserIdFromToken(token: String): String? = claimsOf(token)?.optString("sub")?.takeIf { it.isNotEmpty() }

/** The CPR number of the person signed in with the token. */
fun getCprFromToken(token: String): String? = claimsOf(token)?.optString("cpr")?.takeIf { it.isNotEmpty() }
