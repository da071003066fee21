package biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.presentation.common.BiometricHelper

/**
 * Biometric prompts shown by an activity: the success callback gets the authenticated result, with
 * the cipher of the CryptoObject that the prompt was started with.
 */
object BiometricPromptHelper {
    fun createPrompt(
        activity: FragmentActivity,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ): BiometricPrompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess(result)
        })

    fun promptInfo(): BiometricPrompt.PromptInfo = BiometricHelper.createPromptInfo()
}
