/*
 * Stores the user's login details encrypted on the device. createKey fetches the mobile identity
 * from the Api and writes it into the input's LoginInfo. It then serialises that object to JSON
 * with Gson, encrypts it with the caller's Cipher and saves it under "ciphertext_wrapper", the key
 * the decrypt and migrate interactors also use. Only after that are stored users cleared and
 * success reported. execute wraps the whole step and reports each caught Exception through
 * onError.
 */
package dk.torberel.app.domain.interactors.encryption

import app.metadata.successfulBody
import com.google.gson.Gson
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import javax.crypto.IllegalBlockSizeException
import kotlin.properties.Delegates

class EncryptUserLoginInfoInteractorImpl(
    executor: Executor,
    private val gson: Gson,
    private val userManager: UserManager,
    private val cryptographyManager: CipherHelper,
    private val api: Api
) : BaseInteractor(executor), EncryptUserLoginInfoInteractor {

    private var input: EncryptUserLoginInfoInteractor.EncryptInput? = null

    /**
     * The renamed JVM setter avoids a clash with setOutput. Reading output before it is set throws
     * IllegalStateException.
     */
    @set:JvmName("setOutputValue")
    private var output: EncryptUserLoginInfoInteractor.EncryptCallback by Delegates.notNull()

    private suspend fun createKey() {
        //set the identity from the mobile access service
        var loginInfo = input!!.loginInfo
        val mobileIdentity = api.getMobileAccess()
        // This assignment changes the LoginInfo object held by the input itself. If successfulBody
        // returns null, the !! throws, and execute reports that as an error.
        loginInfo.socialSecurity =
            mobileIdentity.successfulBody()!!.identity
        //encrypt and save on user device
        val cipher = input!!.cipher
        val jsonUser = gson.toJson(loginInfo)
        val encryptedValue = cryptographyManager.encryptString(jsonUser, cipher)

        // Storing comes before clearing users, so the user database is only wiped once the
        // encrypted copy is saved. A failure in either step skips onSuccess.
        cryptographyManager.storeEncrypted("ciphertext_wrapper", encryptedValue)

        //clear the user database;
        userManager.clearUsers()

        //we call success;
        output?.onSuccess()
    }


    private fun notifyError(){
        output?.onError(
            ViewError(
                Translation.androidfingerprint.dialogTitle,
                Translation.androidfingerprint.errorMessage,
                true,
                true
            )
        )
    }

    override fun setOutput(output: EncryptUserLoginInfoInteractor.EncryptCallback) {
        this.output = output
    }

    override fun setInput(input: EncryptUserLoginInfoInteractor.EncryptInput) {
        this.input = input
    }

    override suspend fun execute(){
        try{
            createKey()
        }
        catch (e:Exception){
            // Only IllegalBlockSizeException triggers init. If init itself throws, the same error
            // is still reported, once.
            if (e is IllegalBlockSizeException) {
                //re-initialise the cryptography manager before reporting the error
                try{
                    cryptographyManager.init()
                    notifyError()
                }
                catch(ex:Exception){
                    notifyError()
                }
            } else {
                notifyError()
            }
        }
    }
}
