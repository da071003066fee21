package dk.torberel.app.presentation.ui.login.components.providers

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.VerificationState
import dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractor
import dk.torberel.app.keychain.interactors.authentication.SetLoginStateInteractor
import dk.torberel.app.keychain.interactors.authentication.VerificationInteractor
import dk.torberel.app.keychain.interactors.authentication.VerifyProfileInteractor
import dk.torberel.app.presentation.base.BusyView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The web login providers' presenter. The sign-in page's web token is traded for the app's access
 * token; a login then makes the signed-in profile the current user, with this provider as its last
 * one, and the view goes on with the login. A requested verification instead lets the signed-in
 * user's session take over the verified person (merge and impersonate) and hands the web token
 * back as the ticket. The view controller is busy while this runs.
 */
open class BaseLoginProvider(
    private val viewController: BusyView,
    protected val appStateManager: AppStateManager,
    private val transformTokenInteractor: SetLoginStateInteractor,
    private val verifyProfileInteractor: VerifyProfileInteractor,
    private val mergeAndImpersonateInteractor: VerificationInteractor,
    private val userSettingsManager: UserSettingsManager,
    private val appConfig: AppConfig
) : BasePresenterImpl<ProviderView>(), ProviderPresenter, SetLoginStateInteractor.Output, SetCurrentUserInteractor.Output,
    VerificationInteractor.Output {

    private var verificationRequested = false
    private var webToken: String? = null

    init {
        transformTokenInteractor.setOutput(this)
        verifyProfileInteractor.output = this
        mergeAndImpersonateInteractor.setOutput(this)
    }

    override fun onViewCreated(view: ProviderView) {
        super.onViewCreated(view)
        setup()
    }

    /** Shows the sign-in page for the selected user; reset forgets the token of an earlier try. */
    override fun setup(reset: Boolean) {
        val loginState = appStateManager.state?.loginState
        if (reset) loginState?.token = null
        runWithView { onUserLoaded(loginState?.selectedUser) }
    }

    fun setVerificationRequested(requested: Boolean) {
        verificationRequested = requested
    }

    open fun handleWebToken(webToken: String) {
        val loginState = appStateManager.state?.loginState ?: return
        this.webToken = webToken
        loginState.webToken = webToken
        viewController.setLoading(true)
        transformTokenInteractor.setInput(SetLoginStateInteractor.Input(loginState))
        launchInteractor(transformTokenInteractor)
    }

    fun handleAuthFailed() {
        runWithView { it.showError(ViewError()) }
    }

    fun goBack() {
        runWithView { close() }
    }

    override fun onAccessToken(access_token: String) {}

    override fun onAccessTokenResponse(response: AccessToken) {
        if (verificationRequested) {
            val state = appStateManager.state
            val verification = VerificationState(state?.loginState?.userLoginProviderId.orEmpty(), state?.currentUser, "", null, true)
            verification.setShouldMergeProfiles(true)
            mergeAndImpersonateInteractor.setInput(VerificationInteractor.Input(verification))
            launchInteractor(mergeAndImpersonateInteractor)
        } else {
            launchInteractor(verifyProfileInteractor)
        }
    }

    /** The signed-in profile is the current user: it keeps this provider for its next login. */
    override fun onSuccess() {
        val state = appStateManager.state
        val user = state?.currentUser
        val providerId = state?.loginState?.userLoginProviderId
        if (user != null && providerId != null) {
            userSettingsManager.save(userSettingsManager.get(user.id).apply { lastLoginProviderId = providerId })
        }
        viewController.setLoading(false)
        runWithView { showLoading() }
    }

    override fun onVerified() {
        viewController.setLoading(false)
        val ticket = webToken ?: return
        runWithView { loginWithTicket(ticket) }
    }

    override fun onError(error: ViewError) {
        viewController.setLoading(false)
        runWithView { it.showError(error) }
    }

    override fun showError(error: ViewError) = onError(error)
}
