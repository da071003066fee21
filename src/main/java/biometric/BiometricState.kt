package biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG

/**
 * Whether the device can sign the user in with a strong biometric.
 */
class BiometricState {
    enum class Status { OK, UNAVAILABLE }
}

class BiometricChecker(private val context: Context) {
    fun checkStatus(): BiometricState.Status =
        if (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS)
            BiometricState.Status.OK
        else BiometricState.Status.UNAVAILABLE
}
