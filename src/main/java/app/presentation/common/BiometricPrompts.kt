/*
 * Builds a fragment-bound BiometricPrompt whose callbacks forward to the given lambdas, and the
 * PromptInfo for its dialog, with translated texts and strong biometrics only.
 */
package app.presentation.common

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dk.torberel.app.domain.models.Translation

/**
 * Builds the biometric prompts that unlock the keys of the stored sign-in data.
 */
object BiometricHelper {
    /**
     * The callbacks run through the context's main executor, so the lambdas run on the main
     * thread.
     */
    fun createBiometricPrompt(
        fragment: Fragment,
        processAuthenticationSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        processAuthenticationError: () -> Unit
    ): BiometricPrompt = BiometricPrompt(
        fragment,
        ContextCompat.getMainExecutor(fragment.requireContext()),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                processAuthenticationSuccess(result)

            // Every error, including the cancel button, reaches the lambda without its code or
            // message; a rejected finger goes to the callback's default onAuthenticationFailed and
            // leaves the prompt open.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                processAuthenticationError()
        })

    /**
     * With only biometric authenticators allowed, build() throws unless negative button text is
     * set.
     */
    fun createPromptInfo(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(Translation.androidfingerprint.dialogTitle)
        .setSubtitle(Translation.androidfingerprint.dialogSubtitle)
        .setNegativeButtonText(Translation.defaultSection.cancel)
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .build()
}
