/*
 * Drives CPR verification: it keeps the NGDP token and the last submitted CPR, runs
 * SetUserCprInteractor in a coroutine, and turns each response into one VerifyCprView call. The
 * init block registers the presenter as the interactor's output, so onResponse is where a
 * submission ends. setNgdpToken should come before verifyCpr, or the interactor gets a null token.
 * Failed responses are counted for the presenter's lifetime to switch from the retry dialog to the
 * too-many-attempts error.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr

import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class VerifyCprPresenter(
    private val setUserCprInteractor: SetUserCprInteractor
) : BasePresenterImpl<VerifyCprView>(), BaseView<VerifyCprView>, SetUserCprInteractor.Output {

    private var ngdpToken: GetTokenResponseModel? = null

    private var cpr: String? = null

    /**
     * Counts isError responses and is never reset here, so it accumulates across all submissions
     * on this presenter.
     */
    private var attempts: Int = 0

    init {
        setUserCprInteractor.output = this
    }

    fun setNgdpToken(data: GetTokenResponseModel?) {
        ngdpToken = data
    }

    fun verifyCpr(data: String) {
        // Kept before launching so signupUser can pass the same CPR on once the response arrives.
        this.cpr = data
        // runs the interactor inside a coroutine
        launchInScope {
            setUserCprInteractor.input = SetUserCprInteractor.Input(
                    data = data,
                    ngdpAccessToken =  ngdpToken
                )
            setUserCprInteractor.run()
        }
    }


    /**
     * The CVR check comes first, so a CVR-not-supported error wins even when isError is also set.
     * Only a response with neither goes on to token handling.
     */
    override fun onResponse(data: NgdpConvertTokenResponse) {
        val error = data.error
        when {
            error != null && error.isCvrNotSupported -> showCvrNotSupported()
            data.isError -> showError()
            else -> handleConvertedToken(data)
        }
    }

    private fun handleTorberelUser(data: NgdpConvertTokenResponse) {
        // runWithView runs the block against the attached view
        runWithView {
            loginWithMobileAccess(tokenResponseModel = data.ngdpToken, data.hasMobileAccess)
        }
    }

    private fun handleConvertedToken(data: NgdpConvertTokenResponse) {
        // A null isTorberelUser leads to signup, the same as false.
        if (data.isTorberelUser == true){
            handleTorberelUser(data)
        }else{
            signupUser(data)
        }
    }

    private fun showCvrNotSupported() = runWithView {
        showCvrNotSupportedError()
    }

    private fun showError() {
        // Incremented before the view call: the first and second failures give 1 and 2 and show
        // the wrong-CPR dialog; the third gives 3 and shows the too-many-attempts error.
        attempts++

        runWithView {
            when {
                attempts < 3 -> showWrongCprError()
                else -> showTooManyAttemptsError()
            }
        }
    }



    private fun signupUser(data: NgdpConvertTokenResponse) {
        // Skips the view call when no CPR is stored.
        cpr?.let { c ->
            runWithView {
                signupUser(tokenResponseModel = data.ngdpToken, cpr = c)
            }
        }
    }
}
