/*
 * Fragment extensions that show a biometric or device-credential prompt bound to a cipher, either
 * to decrypt a stored value or to encrypt a new one. Each authenticate function first checks
 * availability. It then gets a cipher from CipherHelper under the secret key name from resources,
 * and only then shows the prompt with that cipher as its CryptoObject. The returned Boolean says
 * whether a prompt was started, not whether authentication succeeded; the outcome arrives later
 * through the callbacks.
 */
package app.presentation.common

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import dk.torberel.app.R
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.presentation.base.BaseFragment

/**
 * Any exception during the checks, such as requireContext on a fragment that is not attached,
 * makes the result false.
 */
fun BaseFragment.isBiometricOrCredentialAvailable(): Boolean {
    try {
        val bioAvailable = BiometricManager.from(requireContext())
            .canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
        // Below API 30 the device credential is checked through the keyguard instead
        val credentialAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            false
        } else
            (requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isDeviceSecure ?: false

        return bioAvailable || credentialAvailable
    } catch (e: Exception) {
        return false
    }
}

/**
 * Authenticate for a stored value
 */
fun BaseFragment.authenticateStored(
    cryptographyManager: CipherHelper,
    promptInfo: BiometricPrompt.PromptInfo? = null,
    processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
): Boolean {
    if (isBiometricOrCredentialAvailable()) {
        // Returns false without prompting when nothing is stored under "ciphertext_wrapper" or
        // when no decrypt cipher can be built.
        val encryptWrapper =
            cryptographyManager.loadEncrypted("ciphertext_wrapper")
        // Decrypting uses the existing secret key and the initialization vector
        // stored with the encrypted data.
        if (encryptWrapper != null) {
            val secretKeyName = getString(R.string.secret_key_name)

            val cipher = cryptographyManager.getCipherForDecrypt(secretKeyName, encryptWrapper.initializationVector)
                ?: return false
            // Errors go to an empty callback here, unlike in authenticateForEncryption, and a
            // promptInfo from the caller replaces the default one.
            BiometricHelper.createBiometricPrompt(
                fragment = this,
                processAuthenticationSuccess = processSuccess,
                processAuthenticationError = {}
            ).authenticate(
                promptInfo ?: BiometricHelper.createPromptInfo(),
                BiometricPrompt.CryptoObject(cipher)
            )
            return true
        } else {
            return false
        }
    } else {
        return false
    }
}

fun BaseFragment.authenticateForEncryption(
    cryptographyManager: CipherHelper,
    processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
    processError: () -> Unit
): Boolean {
    if (isBiometricOrCredentialAvailable()) {
        val secretKeyName = getString(R.string.secret_key_name)

        // without a cipher for encryption no authentication is started
        val cipher = cryptographyManager.getCipherForEncrypt(secretKeyName)
            ?: return false
        BiometricHelper.createBiometricPrompt(
            fragment = this,
            processAuthenticationSuccess = processSuccess,
            processAuthenticationError = processError
        ).authenticate(
            BiometricHelper.createPromptInfo(),
            BiometricPrompt.CryptoObject(cipher)
        )
        return true
    } else {
        return false
    }
}

/**
 * The extension above compiles to the same static JVM signature, so this plain form needs a
 * distinct JVM name to avoid a clash.
 */
@JvmName("authenticateFragmentForEncryption")
fun authenticateForEncryption(fragment: BaseFragment, cryptographyManager: CipherHelper, processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit, processError: () -> Unit) =
    fragment.authenticateForEncryption(cryptographyManager, processSuccess, processError)
