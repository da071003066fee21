/*
 * Drives the PIN screen for an ekey vault, choosing between unlocking an existing vault and
 * creating a new one. On view creation, a master key already held by EkeyManager is shown at once;
 * otherwise the mode comes from whether any ekeys exist. validatePin only reports whether the
 * typed input is acceptable and stores it; onInputChanged then checks or creates the vault with
 * that stored PIN. On success the PIN is cached as the master key and shown; on failure a
 * decryption error is displayed.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin

import app.presentation.common.isPinComplete
import app.presentation.common.isValidPin
import app.presentation.common.toViewError
import dk.torberel.app.domain.interactors.ekey.CheckPinInteractor
import dk.torberel.app.domain.interactors.ekey.DeleteVaultInteractor
import dk.torberel.app.domain.interactors.user.ngdp.CreateVaultInteractor
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class EkeyPinComponentPresenter(
    private val createVaultInteractor: CreateVaultInteractor,
    private val deleteVaultInteractor: DeleteVaultInteractor,
    private val validateVaultPinInteractor: CheckPinInteractor,
    private val vaultManager: EkeyManager,
) : BasePresenterImpl<EkeyPinView>(),
    EkeyPinPresenter {

    /**
     * PIN stored by the last validatePin call; the private check reads only this, not the view.
     */
    private var pin: String = ""
    /**
     * True means a new vault is created instead of unlocking; set from hasEkeys on view creation
     * and overwritten by each validatePin call.
     */
    private var create = false

    override fun onViewCreated(view: EkeyPinView) {
        super.onViewCreated(view)

        val masterKey = vaultManager.getMasterKey()
        if (masterKey != null) {
            runWithView { it.showPin(masterKey) }
        } else {
            launchInScope {
                // Create mode only when no ekeys exist yet.
                create = !vaultManager.hasEkeys()
                runWithView { it.setCreateMode(create) }
            }
        }
    }

    override fun validatePin(isCreate: Boolean, pin: String, retypePin: String) {
        this.pin = pin
        this.create = isCreate
        // Unlock mode only needs a complete PIN here; whether it is correct is checked later
        // against the vault.
        if (!isCreate) {
            runWithView {
                it.setPinValid(pin.isPinComplete())
            }
        } else {
            // Create mode needs a valid PIN typed identically twice; otherwise input is cleared.
            if (pin.isValidPin() && pin == retypePin) {
                runWithView {
                    it.setPinValid(true)
                }
            } else {
                runWithView {
                    it.setPinValid(false)
                    it.clearPin()
                }
            }
        }
    }

    private fun validatePin() {
        launchInScope {
            if (!create) {
                // Validate the Vault with the pin
                val result = validateVaultPinInteractor(pin)
                if (result) {
                    vaultManager.setMasterKey(pin)
                    runWithView {
                        it.showPin(pin)
                    }
                } else {
                    displayError()
                }
            } else {
                val result = createVaultInteractor.createVault(pin)
                if (result.isSuccess) {
                    vaultManager.setMasterKey(pin)
                    runWithView {
                        it.showPin(pin)
                    }
                } else {
                    displayError()
                }
            }
        }
    }

    /**
     * Failed unlock and failed creation share this one error message.
     */
    private fun displayError() {
        runWithView {
            it.showError(
                ViewError(
                    Translation.error.eKeyDecryptionFailedTitle,
                    Translation.error.eKeyDecryptionFailedMessage,
                ),
            )
        }
    }

    override fun onInputChanged() {
        validatePin()
    }

    /**
     * Deletes the vault; the view is notified on success, or shown the converted error on failure.
     */
    override fun resetPin() {
        launchInScope {
            deleteVaultInteractor()
                .onSuccess {
                    runWithView {
                        it.onVaultDeleted()
                    }
                }
                .onFailure {
                    runWithView { view -> view.showError(it.toViewError()) }
                }
        }
    }
}
