/*
 * Reports whether the current user has already been asked for consent by reading a per-user
 * boolean from shared preferences. execute runs the check and passes the result to output. If any
 * exception occurs, it passes false instead.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.user.ngdp.ConsentAskedInteractor.AskedCallback
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class ConsentAskedInteractorImpl(
    executor: Executor,
    private val appStateManager: AppStateManager,
    private val preferenceManager: SharedPrefs
) : BaseInteractor(executor), ConsentAskedInteractor {

    var output: AskedCallback? by PropertyDelegates.nullable()

    companion object

    /**
     * The key includes the user id, so each user has a separate flag.
     */
    private fun consentKey(ebokUserId: Int): String = "ngdpHaveBeenAskedForConsent$ebokUserId"

    override suspend fun execute() {
        try {
            output?.onAnswered(haveBeenAsked())
        } catch (e: Exception) {
            output?.onAnswered(false)
        }
    }

    override fun haveBeenAsked(): Boolean {
        // With no state, user or id, this reports false without reading preferences.
        val userId = appStateManager.state?.currentUser?.id ?: return false
        return preferenceManager.getBoolean(consentKey(userId), false)
    }
}
