/*
 * Refreshes the device key pair for the input's user id. The old keys are deleted and new ones
 * created, then the device activation is read back and its public key is exported to onSuccess.
 * Without an input or a user id it returns without calling the output.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Makes the user's device key pair, as ActivationPublicKeyProvider does, and hands back its
 * exported public key for the device activation.
 */
class UserMobileAccessInteractorImpl(executor: Executor, private val cryptoManager: DeviceActivationManager) : BaseInteractor(executor), UserMobileAccessInteractor {
    override var input: UserMobileAccessInteractor.Input? = null
    override var output: UserMobileAccessInteractor.UserMobileAccessListener? = null

    override suspend fun execute() {
        val userId = input?.userId ?: return
        try {
            cryptoManager.deleteKeys(userId)
            cryptoManager.createKeys(userId)
            // No activation after the keys are created is thrown, so that it reaches onError like
            // any other failure.
            val activation = cryptoManager.getDeviceActivation(userId) ?: throw IllegalStateException("no device key for $userId")
            output?.onSuccess(cryptoManager.exportPublicKey(activation.publicKey))
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
