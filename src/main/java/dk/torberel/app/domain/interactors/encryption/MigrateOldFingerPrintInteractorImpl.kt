/*
 * Re-saves given login details in encrypted form. execute serialises the input's LoginInfo to
 * JSON, encrypts it with the input Cipher through CipherHelper, saves it under
 * "ciphertext_wrapper" and then clears stored users. Unlike the encrypt interactor, it makes no
 * Api call and does no re-initialisation on errors. All outcomes go through onResult: true with
 * the input's LoginInfo, or false with null when any Exception is thrown, including a missing
 * input.
 */
package dk.torberel.app.domain.interactors.encryption

import com.google.gson.Gson
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.UserManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import kotlin.properties.Delegates

class MigrateOldFingerPrintInteractorImpl(
    executor:Executor,
    private val gson: Gson,
    private val userManager: UserManager,
    private val cryptographyManager: CipherHelper
) : BaseInteractor(executor), MigrateOldFingerPrintInteractor {


    private var input: MigrateOldFingerPrintInteractor.Input? = null

    // its setter under another JVM name than the interface's setOutput
    @set:JvmName("setOutputValue")
    private var output: MigrateOldFingerPrintInteractor.Output by Delegates.notNull()

    override fun setOutput(output: MigrateOldFingerPrintInteractor.Output) {
        this.output = output
    }

    override fun setInput(input: MigrateOldFingerPrintInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        internalMigrate()
    }

    private fun internalMigrate(){
        try {


            //encrypt and save on user device
            val cipher = input!!.cipher
            val loginInfo = input!!.loginInfo
            val jsonUser = gson.toJson(loginInfo)
            val encryptedValue = cryptographyManager.encryptString(jsonUser, cipher)

            cryptographyManager.storeEncrypted("ciphertext_wrapper", encryptedValue)

            //clear the user database;
            userManager.clearUsers()
            output?.onResult(true, loginInfo)
        }
        catch(ex: Exception){
            // If clearUsers throws after the store, false is reported even though the encrypted
            // value is already saved.
            output?.onResult(false, null)
        }
    }
}
