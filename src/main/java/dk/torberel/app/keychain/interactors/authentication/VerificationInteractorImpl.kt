/*
 * Reads the verification state from the input and the login state from the app state manager's
 * current state, and reports a blank error if either is absent. The token changes only when the
 * state asks for merging and both a current token and a profile exist. Then the access token is
 * exchanged for one tied to the profile's id, and that token replaces the login state's token.
 * onVerified follows whether or not an exchange happened, and any throwable becomes showError.
 */
package dk.torberel.app.keychain.interactors.authentication

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Ends a verification: when the profiles are to be merged, the verified person's session takes
 * over the verified profile (an impersonation of it), and the login state holds that token.
 */
class VerificationInteractorImpl(executor: Executor, private val authClient: AuthService, private val appStateManager: AppStateManager) :
    BaseInteractor(executor), VerificationInteractor {
    private var input: VerificationInteractor.Input? = null
    private var output: VerificationInteractor.Output? = null

    override fun setInput(input: VerificationInteractor.Input?) {
        this.input = input
    }

    override fun setOutput(output: VerificationInteractor.Output?) {
        this.output = output
    }

    override suspend fun execute() {
        val state = input?.verificationState
        val loginState = appStateManager.state?.loginState
        if (state == null || loginState == null) {
            output?.showError(ViewError())
            return
        }
        try {
            val token = loginState.token
            val profile = state.profile
            if (state.shouldMergeProfiles && token != null && profile != null) {
                loginState.token = authClient.exchangeForUser(token.access_token, profile.id.toString())
            }
            output?.onVerified()
        } catch (t: Throwable) {
            output?.showError(t.toViewError())
        }
    }
}
