/*
 * Declares an encrypt step driven by callbacks. The caller sets an EncryptInput holding LoginInfo
 * and a Cipher, plus an EncryptCallback, then runs the interactor and hears either success or a
 * ViewError.
 */
package dk.torberel.app.domain.interactors.encryption

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.domain.interactor.Interactor
import javax.crypto.Cipher

interface EncryptUserLoginInfoInteractor : Interactor {
    fun setOutput(output: EncryptCallback)
    fun setInput(input: EncryptInput)
    data class EncryptInput(val loginInfo: LoginInfo, val cipher: Cipher)
    interface EncryptCallback{
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
