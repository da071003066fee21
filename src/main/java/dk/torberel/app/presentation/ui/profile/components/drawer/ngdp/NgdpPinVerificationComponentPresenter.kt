/*
 * Drives PIN verification of a contact. It keeps the ids passed to setArguments and builds a
 * VerifyNgdpContactInteractor input for either a PIN submit or a resend. The interactor reports
 * back through onVerificationResult, and only a successful non-resend result closes the drawer
 * with RESULT_OK.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp

import android.app.Activity
import dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpPinVerificationComponentPresenter(verifyNgdpContactInteractor: VerifyNgdpContactInteractor) : BasePresenterImpl<NgdpPinVerificationView>(), NgdpPinVerificationPresenter,
    VerifyNgdpContactInteractor.Output {
    private var data: String? = null
    private var type: String? = null
    private var mailboxId: String? = null
    private var accessId: String? = null
    private var subscriptionId: String? = null

    private val verifyContactInteractor = verifyNgdpContactInteractor

    /**
     * Registers this presenter as the output, so results of run() arrive in onVerificationResult.
     */
    init {
        verifyContactInteractor.setOutput(this)
    }
    private fun closeDrawer() {
            runWithView { it.setResult(Activity.RESULT_OK) }
    }

    private fun showLoading(isLoading: Boolean) {
            runWithView { it.showLoading(isLoading) }
    }

    override fun verifyPin(data: String) {
        verifyData(data, false)
    }

    override fun setArguments(data: String, type: String, mailboxId: String, accesssId: String, subscriptionId: String) {
        this.data = data
        this.type = type
        this.mailboxId = mailboxId
        this.accessId = accesssId
        this.subscriptionId = subscriptionId
    }

    override fun resendPin() {
        showLoading(true)
        // A resend sends no PIN and sets renewPin, so its result only hides the loading and never
        // closes the drawer.
        verifyData(null, true)
    }

    override fun onVerificationResult(success: Boolean, renewPin: Boolean) {
        showLoading(false)
        if (!renewPin && success) {
            closeDrawer()
        }

    }

    /**
     * Does nothing if any id is still null, as before setArguments has run. The input is set
     * before run() because the interactor takes it from setInput.
     */
    private fun verifyData(pin: String?, renewPin: Boolean) {
        launchInScope {
            val mailboxId = mailboxId ?: return@launchInScope
            val accessId = accessId ?: return@launchInScope
            val subscriptionId = subscriptionId ?: return@launchInScope

            verifyContactInteractor.setInput(VerifyNgdpContactInteractor.Input(mailboxId, accessId, subscriptionId, pin, renewPin))
            verifyContactInteractor.run()
        }
    }
}
