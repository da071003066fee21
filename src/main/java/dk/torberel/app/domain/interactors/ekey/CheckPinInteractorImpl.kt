/*
 * Answers PIN checks by handing the PIN to EkeyManager.checkPin and returning its result
 * unchanged.
 */
package dk.torberel.app.domain.interactors.ekey

import dk.torberel.app.domain.managers.EkeyManager

class CheckPinInteractorImpl(private val vaultManager: EkeyManager) : CheckPinInteractor {

    override suspend operator fun invoke(pin: String): Boolean {
        return vaultManager.checkPin(pin)
    }
}
