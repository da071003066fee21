/*
 * Drives a view that verifies a mobile number with an SMS PIN. setup stores the number and the
 * contact and subscription ids, shows the number, and must run first, because confirmMobile and
 * resendVerificationCode do nothing while the number is unset. Both actions pass the stored ids to
 * their interactor inside launchInScope and report back through runWithView. A confirmed PIN
 * closes the view; a failure clears the loading state and shows an error.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms

import dk.torberel.app.domain.interactors.user.ConfirmNemSmsPinInteractor
import dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NemSmsVerificationComponentPresenter(
    private val confirmNemSmsPinInteractor: ConfirmNemSmsPinInteractor,
    private val resendNemSmsPinInteractor: ResendNemSmsPinInteractor,
) : BasePresenterImpl<NemSmsVerificationComponentView>(), NemSmsVerificationComponentContract {
    /**
     * Stays null until setup runs, and only serves as the guard that lets confirm and resend
     * proceed.
     */
    private var mobile: String? = null
    private var contactId: String = ""
    private var subscriptionId: String = ""

    override fun confirmMobile(activationCode: String) {
        mobile?.let { mobile ->

            launchInScope {
                // A Result is either success or failure, so exactly one of the close branch and
                // the error branch below runs.
                val result = confirmNemSmsPinInteractor(contactId, subscriptionId, activationCode)
                if (result.isSuccess) runWithView { close(null) }
                val exception = result.exceptionOrNull()

                if (exception != null) {
                    runWithView {
                        showLoading(false)
                        showError(
                            ViewError(
                                Translation.error.genericTitle,
                                Translation.logoncredentials.invalidVerification
                            )
                        )
                    }
                }
            }
        }
    }

    override fun setup(mobile: String, contactId: String, subscriptionId: String) {
        this.mobile = mobile
        this.contactId = contactId
        this.subscriptionId = subscriptionId
        runWithView {
            showMobile(mobile)
        }
    }

    override fun resendVerificationCode() {
        // Loading is turned on before the guard, and either outcome below turns it off again.
        runWithView {
            showLoading(true)
        }
        mobile?.let { mobile ->
            launchInScope {
                val result = resendNemSmsPinInteractor(contactId, subscriptionId)
                if (result.isSuccess) runWithView { showLoading(false) }
                result.exceptionOrNull()?.let { exception ->
                    runWithView {
                        showLoading(false)
                        showError(
                            ViewError(
                                Translation.error.errorTitle,
                                Translation.error.genericMessage
                            )
                        )
                    }
                }
            }
        }
    }
}
