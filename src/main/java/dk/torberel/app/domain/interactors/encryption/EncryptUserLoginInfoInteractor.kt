package dk.torberel.app.domain.interactors.encryption

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.domain.interactor.Interactor
import javax.crypto.Cipher

interface EncryptUserLoginInfoInteractor : Interactor {
    fun setOutput(output: Output)
    fun setInput(input: Input)
    /**
     * The cipher encrypts the JSON form of loginInfo before it is stored on the device.
     */
    data class Input(val loginInfo: LoginInfo, val cipher: Cipher)
    interface Output{
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
