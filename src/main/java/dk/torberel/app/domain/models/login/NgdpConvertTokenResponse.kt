/*
 * Carries the result of a token conversion, with derived checks for mobile access and for failure.
 */
package dk.torberel.app.domain.models.login

import dk.torberel.app.domain.models.mobileaccess.AccessType
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel

class NgdpConvertTokenResponse(
  var accessToken: AccessToken? = null,
  var error: LoginError? = null,
  var isTorberelUser: Boolean? = null,
  var ngdpToken: GetTokenResponseModel? = null,
  var mobileAccess: AccessType? = null
) {

    val hasMobileAccess: Boolean
        get() {
            return mobileAccess == AccessType.Activated
        }
    /**
     * Failure depends only on a missing access token, so this is false whenever a token is
     * present, even if error is set.
     */
    val isError: Boolean
        get() {
            return accessToken == null
        }
}
