/*
 * Restores saved login details. execute loads the encrypted value stored under
 * "ciphertext_wrapper", decrypts its ciphertext with the caller's Cipher through CipherHelper, and
 * parses the resulting JSON into LoginInfo with Gson. The encrypt and migrate interactors write
 * under that same key. setCipherInput and setOutput must both be called first; if no cipher is
 * set, execute returns without any callback.
 */
package dk.torberel.app.domain.interactors.encryption

import com.google.gson.Gson
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.EncryptedValue
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import kotlin.properties.Delegates

class DecryptUserLoginInfoInteractorImpl(
    executor:Executor,
    private val gson:Gson,
    private val cryptographyManager: CipherHelper
) : BaseInteractor(executor), DecryptUserLoginInfoInteractor{

    private var cipherInput:DecryptUserLoginInfoInteractor.CipherHolder? = null
    /**
     * The JVM name keeps the delegated property's setter from clashing with the overridden
     * setOutput, which has the same signature. Reading output before setOutput is called throws
     * IllegalStateException.
     */
    @set:JvmName("setOutputValue")
    private var output:DecryptUserLoginInfoInteractor.DecryptCallback by Delegates.notNull()

    override fun setOutput(output: DecryptUserLoginInfoInteractor.DecryptCallback) {
        this.output = output
    }

    override fun setCipherInput(input: DecryptUserLoginInfoInteractor.CipherHolder) {
        this.cipherInput = input
    }

    override suspend fun execute() {
        cipherInput?.cipher?.let { cipher ->
            try {
                val cipherWrapper = loadCiphertextWrapper()
                if (cipherWrapper != null) {
                    val loginInfoJson =
                        cryptographyManager.decryptString(cipherWrapper.ciphertext, cipher)

                    val loginInfo = gson.fromJson(loginInfoJson, LoginInfo::class.java)
                    output?.onSuccess(loginInfo)
                } else {
                    // A missing stored value is reported with the same error as a failed decrypt
                    // or parse.
                    notifyError()
                }
            } catch (e: Exception) {
                // Any Exception from loading, decrypting, parsing or the success callback itself
                // ends in the one generic fingerprint error.
                notifyError()
            }
        }
    }

    private fun loadCiphertextWrapper() : EncryptedValue? {
        return cryptographyManager.loadEncrypted("ciphertext_wrapper")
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

}
