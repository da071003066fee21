/*
 * Declares a decrypt step driven by callbacks. Before running the interactor, the caller supplies
 * a Cipher wrapped in CipherHolder and a DecryptCallback. The callback then receives either the
 * decrypted LoginInfo or a ViewError.
 */
package dk.torberel.app.domain.interactors.encryption

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.domain.interactor.Interactor
import javax.crypto.Cipher

/**
 * The interactor that tries to decrypt the cipherText inside the CiphertextWrapper
 */
interface DecryptUserLoginInfoInteractor : Interactor {
    fun setOutput(output:DecryptCallback)
    fun setCipherInput(input:CipherHolder)
    class CipherHolder(val cipher: Cipher){}
    interface DecryptCallback{
        fun onSuccess(loginInfo: LoginInfo)
        fun onError(error:ViewError)
    }
}
