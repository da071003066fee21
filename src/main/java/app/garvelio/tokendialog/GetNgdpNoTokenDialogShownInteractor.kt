package app.garvelio.tokendialog

import delegates.outputDelegate
import dk.torberel.app.domain.managers.SharedPrefs
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Reads whether the user has been shown the dialog about a missing NGDP token.
 */
class GetNgdpNoTokenDialogShownInteractor(
    executor: Executor,
    private val preferenceManager: SharedPrefs
) : BaseInteractor(executor), NgdpNoTokenDialogShownQuery {

    val output: NgdpNoTokenDialogShownQuery.Callback? by outputDelegate()

    private fun getHaveBeenShown(): Boolean {
        // Defaults to false when the key was never written.
        return preferenceManager.getBoolean(PREF_KEY_HAVE_BEEN_SHOWN_NO_NGDP_TOKEN_DIALOG, false)
    }

    override fun hasBeenShown(): Boolean {
        return getHaveBeenShown()
    }

    /**
     * The result goes to output only when one is set; with a null output nothing is delivered.
     */
    override suspend fun execute() {
        try {
            output?.onResult(getHaveBeenShown())
        } catch (e: Exception) {
            // On error, report the dialog as not shown.
            output?.onResult(false)
        }
    }

    companion object {
        /**
         * The Set interactor writes under this same key.
         */
        const val PREF_KEY_HAVE_BEEN_SHOWN_NO_NGDP_TOKEN_DIALOG = "ngdpHaveBeenShownNoToken"
    }

}
