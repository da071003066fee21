/*
 * Stores the asked-for-consent flag in shared preferences under a key built from the current
 * user's id, so each user has a separate flag. setHaveBeenAskedForConsent writes the flag
 * directly. execute only reads input and calls output from its catch branch, reporting false with
 * a null value.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class SetHaveUserBeenAskedForConsentInteractorImpl(executor: dk.taltaren.arch.domain.executor.Executor,
                                                   private val appStateManager: AppStateManager,
                                                   private val preferenceManager: SharedPrefs,
) : BaseInteractor(executor), SetHaveUserBeenAskedForConsentInteractor
{
    // For example, user id 42 gives the key ngdpHaveBeenAskedForConsent42.
    private fun consentKey(ebokUserId: Int) = "ngdpHaveBeenAskedForConsent$ebokUserId"

    var output by PropertyDelegates.create<SetHaveUserBeenAskedForConsentInteractor.Output>()
    var input: SetHaveUserBeenAskedForConsentInteractor.Input? = null

    override fun setHaveBeenAskedForConsent(haveBeenAskedForConsent: Boolean)
    {
        // Without a current user, nothing is written.
        val userId = appStateManager.state?.currentUser?.id ?: return
        preferenceManager.putBoolean(consentKey(userId), haveBeenAskedForConsent)
    }

    override suspend fun execute()
    {
        try
        {
            input
        }
        catch (e: Exception)
        {
            output?.let {
                input
                it.onResult(false, null)
            }
        }
    }
}
