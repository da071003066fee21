package dk.torberel.app.domain.interactors.encryption

import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.domain.interactor.Interactor
import javax.crypto.Cipher

interface MigrateOldFingerPrintInteractor : Interactor {
    fun setOutput(output: Output)
    fun setInput(input: Input)
    /**
     * Unlike encrypt, this stores loginInfo as given, without fetching the identity from the
     * server.
     */
    data class Input(val loginInfo: LoginInfo, val cipher: Cipher)
    interface Output{
    /**
     * is call after the migration happens.
     * success is true if everything is ok, else false
     * on success it returns the loginInfo of the input, else null
     */
        fun onResult(success:Boolean, loginInfo:LoginInfo?)
}
}
