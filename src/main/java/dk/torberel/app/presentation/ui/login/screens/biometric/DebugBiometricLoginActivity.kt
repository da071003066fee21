/*
 * Debug screen that stores a pair of login values under biometric protection and reads them back:
 * the cancel button encrypts the two text fields and the submit button decrypts them. Each button
 * first checks that strong biometrics or a device credential can be used, then gets a cipher from
 * CipherHelper under the KEY_ALIAS string and hands it to a BiometricPrompt whose success callback
 * does the work. Both directions share one stored entry keyed "ciphertext_wrapper", so a decrypt
 * can only run after an encrypt has stored something.
 */
package dk.torberel.app.presentation.ui.login.screens.biometric

import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import biometric.BiometricPromptHelper
import app.ui.binding.FormBinding2
import com.google.gson.Gson
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.EncryptedValue
import dk.torberel.app.domain.models.login.LoginInfo
import javax.inject.Inject
import app.di.LayoutIds
import res.StringIds

class DebugBiometricLoginActivity : DebugBiometricLoginActivityBase(LayoutIds.DEBUG_BIOMETRIC_LOGIN)
{
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var cryptographyManager: CipherHelper

    /**
     * Created on first use without locking, which holds because it is only touched from onCreate
     * and UI callbacks on the main thread.
     */
    private val binding: FormBinding2 by lazy(LazyThreadSafetyMode.NONE) { FormBinding2.inflate(layoutInflater)}

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.cancelButton.setOnClickListener {
            showEncryptPrompt()
        }

        binding.submitButton.setOnClickListener {
            showDecryptPrompt()
        }
    }

    private fun showDecryptPrompt()
    {
        val biometricManager: BiometricManager = BiometricManager.from(applicationContext)
        // Any status other than BIOMETRIC_SUCCESS falls through the when with no branch, so the
        // tap does nothing and shows nothing.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL))
        {
            BiometricManager.BIOMETRIC_SUCCESS ->
            {
                // The stored value supplies the initialization vector the decrypt cipher must be
                // built with, so with nothing stored no prompt is shown.
                val encryptedValue = loadStoredCredentials()
                if(encryptedValue != null)
                {
                    val cipher = cryptographyManager.getCipherForDecrypt(getString(StringIds.KEY_ALIAS), encryptedValue.initializationVector)
                    // A null cipher also ends silently; the prompt runs with a CryptoObject so the
                    // callback receives the cipher that authentication unlocked.
                    cipher?.let {
                        BiometricPromptHelper.createPrompt(this,::decryptCredentialsFromStorage).authenticate(BiometricPromptHelper.promptInfo(), BiometricPrompt.CryptoObject(it))
                    }
                }
            }
        }
    }

    private fun showEncryptPrompt()
    {
        val biometricManager: BiometricManager = BiometricManager.from(applicationContext)
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL))
        {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                val cipher = cryptographyManager.getCipherForEncrypt(getString(StringIds.KEY_ALIAS))
                cipher?.let {
                    BiometricPromptHelper.createPrompt(this,::encryptAndStoreCredentials).authenticate(BiometricPromptHelper.promptInfo(), BiometricPrompt.CryptoObject(it))
                }
            }
        }
    }

    private fun decryptCredentialsFromStorage(authResult: BiometricPrompt.AuthenticationResult)
    {
        // Uses the cipher carried by the authentication result rather than a local one; a result
        // without a cipher does nothing.
        authResult.cryptoObject?.cipher?.let {
            val encryptedValue = loadStoredCredentials()

            if(encryptedValue != null)
            {
                val json = cryptographyManager.decryptString(encryptedValue.ciphertext, it)
                val loginInfo = gson.fromJson<LoginInfo>(json, LoginInfo::class.java)
                // Mirrors encryptAndStoreCredentials, which reads socialSecurity from
                // passwordInput and password from emailInput, so each value returns to the field
                // it came from.
                binding.passwordInput.setText(loginInfo.socialSecurity)
                binding.emailInput.setText(loginInfo.password)
            }
        }
    }

    private fun encryptAndStoreCredentials(result: BiometricPrompt.AuthenticationResult)
    {
        result.cryptoObject?.cipher?.let {
            val cpr: String = binding.passwordInput.text!!.toString()
            val password: String = binding.emailInput.text!!.toString()
            val loginInfo = LoginInfo(socialSecurity = cpr, password = password)

            val json = gson.toJson(loginInfo)

            val encryptedValue = cryptographyManager.encryptString(json, it)
            // Stored under the same key that loadStoredCredentials reads.
            cryptographyManager.storeEncrypted("ciphertext_wrapper", encryptedValue)

            // Clearing the fields after storing means the values reappear only through a
            // successful decrypt.
            binding.emailInput.text?.clear()
            binding.passwordInput.text?.clear()
        }
    }

    private fun loadStoredCredentials(): EncryptedValue?
    {
        return cryptographyManager.loadEncrypted("ciphertext_wrapper")
    }

}
