/*
 * Manages a single SMS subscription number for a contact entry: it loads it, shows it, lets the
 * user edit and save it, starts verification and deletes it. When the view is attached, loadData
 * resolves the user's identity, fetches the matching contacts and keeps one entry and its
 * subscription. saveNumber checks the number's length against the app config, skips the update
 * call when the number is unchanged, and otherwise sends an update. The editing flag, mobileNumber
 * and account are shared by all these methods, and each result is re-rendered through
 * showSubscription.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms

import config.AppConfig
import app.contacts.ContactsItem
import app.contacts.NemSmsSubscription
import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.interactors.user.DeleteNemSmsSubscriptionInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.interactors.user.UpdateNemSmsInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import resources.ResourceIds

class NemSmsPresenter(
    appConfig: AppConfig,
    appStateManager: AppStateManager,
    getUserIdentityInteractor: GetUserIdentityInteractor,
    getNemSmsInteractor: GetNemSmsInteractor,
    updateNemSmsInteractor: UpdateNemSmsInteractor,
    deleteNemSmsSubscriptionInteractor: DeleteNemSmsSubscriptionInteractor
) : BasePresenterImpl<NemsmsView>(), NemsmsContract.Presenter {

    /**
     * Edit-mode flag, also returned by isInputValid. It is reset on attach, flipped by
     * toggleEditMode and cleared after a successful save or delete.
     */
    private var editing: Boolean = false
    /**
     * Current subscription after validateSubscription, or null when there is none or its number is
     * blank. saveNumber compares against it and copies from it.
     */
    private var mobileNumber: NemSmsSubscription? = null
    /**
     * Contact entry that verifyNumber reads its number, identity and subscription id from. A
     * successful save replaces it.
     */
    private var account: ContactsItem? = null
    private val appConfig = appConfig
    private val appStateManager = appStateManager
    private val userIdentityInteractor = getUserIdentityInteractor
    private val nemSmsInteractor = getNemSmsInteractor
    private val updateNemSmsInteractor = updateNemSmsInteractor
    private val deleteSubscriptionInteractor = deleteNemSmsSubscriptionInteractor

    override fun isInputValid(): Boolean {
        return editing
    }

    override fun attachView(view: NemsmsView) {
        super<BasePresenterImpl>.attachView(view)
        // Editing is reset before loading so the first render after attach is in display mode.
        this.editing = false
        loadData()
    }

    /**
     * Does nothing while account is null, for example before loading finishes. A missing number or
     * subscription id is passed on as an empty string.
     */
    override fun verifyNumber() {
        runWithView { view -> 
            account?.let { acc ->
                val number = acc.nemSmsSubscription?.mobileNumber ?: ""
                val attachedCpr = acc.id
                val subscriptionId = acc.nemSmsSubscription?.id ?: ""
                view.showEditDrawer(number, attachedCpr, subscriptionId)
            }
        }
    }

    override fun loadData() {
        launchInScope {
            val cpr = getUserIdentity()
            val contactsByCpr = nemSmsInteractor.getContactsByCpr(cpr)
            if (contactsByCpr.isSuccess) {
                val items = contactsByCpr.getOrThrow()
                // Prefer the entry belonging to the current identity, otherwise the first one
                account = items.firstOrNull { it.cprNumber == cpr } ?: items.firstOrNull()
                // Blank numbers become null here, so the view and isNewSubscription treat them as
                // no subscription.
                val subscription = validateSubscription(account?.nemSmsSubscription)
                mobileNumber = subscription
                runWithView { view -> 
                    view.showSubscription(subscription, editing)
                    // The remove button shows only outside edit mode for an unconfirmed
                    // subscription. For example, number "12345678" with a null confirmedDateTime
                    // makes it visible.
                    view.setRemoveButtonVisible(!editing && isNewSubscription(mobileNumber))
                }
            }

            // A Result is either success or failure, so only one of the two branches runs. On
            // failure, account and mobileNumber keep their earlier values.
            contactsByCpr.exceptionOrNull()?.let {
                runWithView { view ->
                    view.showError(ViewError(title = Translation.error.errorTitle, message = Translation.error.genericMessage))
                    view.showSubscription(null, editing)
                }
            }
        }
    }

    override fun saveNumber(number: String) {
        val numberLengthRange = this.appConfig.numberLengthRange
        // The bounds are inclusive and count characters, not digits. With min 8 and max 8,
        // "1234567" is rejected and "12345678" passes.
        if (number.length < numberLengthRange.min || number.length > numberLengthRange.max) {
            this.runWithView { view ->
                view.showErrorMessage(ResourceIds.errorTitle, ResourceIds.errorMessage)
            }
        } else if (number == mobileNumber?.mobileNumber) {
            // An unchanged number only leaves edit mode, without calling the update interactor.
            this.editing = false
            this.runWithView { view ->
                view.showSubscription(mobileNumber, editing)
            }
        } else {
            this.launchInScope {
                // Copying keeps the existing id and other fields. Without a subscription, a new
                // one is created holding only the number.
                val newMobileNumber = mobileNumber?.copy(mobileNumber = number) ?: NemSmsSubscription(mobileNumber = number)
                val mobile = this@NemSmsPresenter.updateNemSmsInteractor.invoke(newMobileNumber)
                if (mobile.isSuccess) {
                    val theAccount: ContactsItem? = mobile.getOrThrow()
                    this@NemSmsPresenter.editing = false
                    this@NemSmsPresenter.account = theAccount
                    // The saved result is normalised the same way as in loadData.
                    mobileNumber = validateSubscription(theAccount?.nemSmsSubscription)
                    runWithView { view -> 
                        view.showSubscription(mobileNumber, false)
                        if (isNewSubscription(mobileNumber)) {
                            // An unconfirmed saved subscription opens the verification drawer at
                            // once, using the account stored just above.
                            verifyNumber()
                        }
                    }
                }
                // On failure, editing stays unchanged, so the user can correct the number and try
                // again.
                mobile.exceptionOrNull()?.let {
                    runWithView { view -> 
                        view.showErrorMessage(ResourceIds.errorTitle, ResourceIds.errorMessage)
                    }
                }
            }
        }
    }

    override fun toggleEditMode() {
        runWithView { view -> 
            editing = !this@NemSmsPresenter.editing
            view.showSubscription(mobileNumber, editing)
        }
    }

    override fun deleteNumber() {
        launchInScope {
            val result = this@NemSmsPresenter.deleteSubscriptionInteractor.invoke()
            if (result.isSuccess) {
                editing = false
                // Only the local subscription is cleared. account is left as it was.
                mobileNumber = null
                runWithView { view -> 
                    view.showSubscription(mobileNumber, editing)
                }
            }
            result.exceptionOrNull()?.let {
                runWithView { view -> 
                    view.showError(ViewError(title = Translation.error.errorTitle, message = Translation.error.genericMessage))
                }
            }
        }
    }

    // A subscription without a confirmation date still has to be verified
    private fun isNewSubscription(subscription: NemSmsSubscription?): Boolean {
        return subscription != null && subscription.confirmedDateTime == null
    }

    private fun validateSubscription(subscription: NemSmsSubscription?): NemSmsSubscription? {
        // For example, a subscription whose number is "  " becomes null.
        return if (subscription?.mobileNumber.isNullOrBlank()) null else subscription
    }

    // Falls back to the identity interactor when the logged-in user has no identity set
    private suspend fun getUserIdentity(): String {
        val user: User? = this.appStateManager.getState()?.currentUser
        // Both a missing state or user and a whitespace-only identity end up as an empty string
        // here, which triggers the interactor fallback.
        val cpr = user?.identity?.trim() ?: ""
        return if (cpr.isBlank()) this.userIdentityInteractor.invoke() else cpr
    }
}
