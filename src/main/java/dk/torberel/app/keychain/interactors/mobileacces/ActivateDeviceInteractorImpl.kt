/*
 * Activates the device by reading the stored settings for its device id and sending that id to the
 * API. The request also carries the phone model, the platform name and the input key. Success then
 * goes to onActivated. A missing input and every thrown error go to onError.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import android.os.Build
import app.presentation.common.toViewError
import delegates.weak
import dk.torberel.app.domain.models.login.ActivationDevice
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import exceptions.NoArgsException

class ActivateDeviceInteractorImpl(executor: Executor, val settingsRepository: SettingsRepository, val api: Api): BaseInteractor(executor), ActivateDeviceInteractor
{
    override var input: ActivateDeviceInteractor.Input? = null
    override var output by weak<ActivateDeviceInteractor.Output>()

    override suspend fun execute() {
        // Copied to a local so the null check smart-casts, since the property is a mutable var.
        val input = input
        try {
            if(input != null) {
                val settings = settingsRepository.get()
                api.activateDevice(ActivationDevice(settings.deviceId, Build.MODEL, "Android",
                                                    input.key))
                output?.onActivated()
            } else {
                // a missing input is reported to the output as an error
                throw NoArgsException("no args")
            }
        }
        catch (t: Throwable)
        {
            // Re-reads the property rather than the local and passes the key as the message; an
            // exception thrown by onActivated also lands here.
            output?.onError(t.toViewError(), this@ActivateDeviceInteractorImpl.input?.key)
        }
    }
}
