package app.garvelio.tokendialog

import delegates.outputDelegate
import dk.torberel.app.domain.managers.SharedPrefs
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Stores whether the user has been shown the dialog about a missing NGDP token.
 */
class SetNgdpNoTokenDialogShownInteractor(
    executor: Executor,
    private val preferenceManager: SharedPrefs
) : BaseInteractor(executor), NgdpNoTokenConsentInteractor {

    val output: NgdpNoTokenConsentInteractor.Output? by outputDelegate()

    override suspend fun execute() {
        // Nothing to run; the flag is stored by setHaveBeenAskedForConsent.
    }

    /**
     * The flag is written right away on the caller's thread, not through execute.
     */
    override fun setHaveBeenAskedForConsent(haveBeenAskedForConsent: Boolean) {
        saveHaveBeenShown(haveBeenAskedForConsent)
    }

    private fun saveHaveBeenShown(beenShown: Boolean) {
        // Uses the Get interactor's key so that GetNgdpNoTokenDialogShownInteractor reads this
        // value.
        preferenceManager.putBoolean(GetNgdpNoTokenDialogShownInteractor.PREF_KEY_HAVE_BEEN_SHOWN_NO_NGDP_TOKEN_DIALOG, beenShown)
    }
}
