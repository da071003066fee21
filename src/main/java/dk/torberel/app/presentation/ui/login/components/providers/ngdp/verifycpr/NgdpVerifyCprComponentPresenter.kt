/*
 * Drives CPR verification. verifyCpr stores the number and runs the interactor with the token from
 * setTokenResponse, so that call must come first or a null token is sent. The interactor reports
 * back through onConvertTokenResult, which either counts an error or sends the user to
 * mobile-access login or to signup.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr

import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpVerifyCprComponentPresenter(
    private val setUserCprInteractor: SetUserCprInteractor
) : BasePresenterImpl<NgdpVerifyCprView>(), SetUserCprInteractor.SetUserCprListener {
    init {
        // Registers this presenter so the interactor's results come back to onConvertTokenResult.
        setUserCprInteractor.setListener(this)
    }

    /**
     * Never reset, so failures add up for the presenter's whole lifetime.
     */
    private var errorCount = 0
    private var cprNumber: String? = null
    private var tokenResponse: GetTokenResponseModel? = null

    override fun onConvertTokenResult(data: NgdpConvertTokenResponse) {
        if (data.isError) showError()
        else if (!data.isError) routeByTorberelUser(data)
    }

    fun setTokenResponse(tokenResponse: GetTokenResponseModel?) {
        this.tokenResponse = tokenResponse
    }

    fun verifyCpr(data: String) {
        // Kept so signupUser can pass the number on once the result arrives.
        cprNumber = data
        launchInScope {
            setUserCprInteractor.setParams(
                SetUserCprInteractor.SetUserCprParams(
                    cprNumber = data,
                    token = tokenResponse
                )
            )
            setUserCprInteractor.run()
        }
    }

    private fun routeByTorberelUser(data: NgdpConvertTokenResponse) {
        // Only an explicit true logs in; false or null leads to signup.
        if (data.isTorberelUser == true) {
            loginWithMobileAccess(data)
        } else {
            signupUser(data)
        }
    }

    private fun showError() {
        errorCount++
        launchWithView {
            // Errors one and two show the CPR error; the third and every later one shows the lock
            // message.
            if (errorCount < 3) showCprError()
            else showCprLocked()
        }
    }

    private fun signupUser(data: NgdpConvertTokenResponse) {
        // If no CPR was stored, nothing is shown.
        cprNumber?.let { userCpr ->
            launchWithView {
                navigateToSignup(data.ngdpToken, userCpr)
            }
        }
    }

    private fun loginWithMobileAccess(data: NgdpConvertTokenResponse) {
        launchWithView {
            loginWithToken(
                data.ngdpToken,
                data.hasMobileAccess
            )
        }
    }
}
