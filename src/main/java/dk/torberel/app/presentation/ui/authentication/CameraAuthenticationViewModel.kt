/*
 * Drives a camera-based approval flow as one immutable State published through stateFlow, where
 * each UI event handler copies State into a new value. A code comes either from the
 * NotificationChannelStore at construction or from a scan that passes validateDeeplink, and
 * onApproved spends it on authenticate. Scanning is gated by scanEnabled, so a decode, its
 * validation and then onScanReset must happen in that order before another scan is accepted. On
 * first run, the camera permission prompt waits until onFirstTimeMessageShown.
 */
package dk.torberel.app.presentation.ui.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.user.ngdp.AppAuthenticationInteractor
import dk.torberel.app.domain.interactors.user.ngdp.DeeplinkValidationInteractor
import dk.torberel.app.domain.managers.NotificationChannelStore
import dk.torberel.app.domain.repositories.AppAuthManager
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen.CAMERA
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen.REQUEST_PERMISSION
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen.SLIDE_TO_APPROVE
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.State.Screen.SUCCESS
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class CameraAuthenticationViewModel(
    deeplinkRepository: NotificationChannelStore,
    private val appAuthManager: AppAuthManager,
    private val appAuthenticationQrCodeValidationInteractor: DeeplinkValidationInteractor,
    private val appAuthenticationInteractor: AppAuthenticationInteractor,
) : ViewModel() {
    /**
     * A null id leaves the code empty, which onPermissionResult reads as having nothing to
     * approve.
     */
    private var code = deeplinkRepository.getSubscriptionId().get() ?: ""

    // Cleared while a scanned code is being validated; set again by onScanReset().
    private var scanEnabled = true

    /**
     * showFirstTimeMessage and askCameraPermission start as opposites: on first run the message
     * shows and the permission prompt waits, and onFirstTimeMessageShown flips both.
     */
    private val state = State(
        showFirstTimeMessage = appAuthManager.isFirstTimeDialogShown().not(),
        showInvalidCodeMessage = false,
        screen = REQUEST_PERMISSION,
        askCameraPermission = appAuthManager.isFirstTimeDialogShown(),
        vibrate = false,
        finish = false
    )

    data class State(
        val showFirstTimeMessage: Boolean = false,
        val showInvalidCodeMessage: Boolean = false,
        val screen: Screen = REQUEST_PERMISSION,
        val askCameraPermission: Boolean = true,
        val vibrate: Boolean = false,
        val finish: Boolean = false,
    ) {
        enum class Screen { REQUEST_PERMISSION, CAMERA, SLIDE_TO_APPROVE, SUCCESS }
    }

    private val mutableState = MutableStateFlow(state)
    val stateFlow = mutableState.asStateFlow()

    fun onApproved() = viewModelScope.launch {
        // The code is taken and cleared before the call, so it is spent once whatever authenticate
        // returns.
        val tempcode = code
        code = ""
        appAuthenticationInteractor.authenticate(tempcode).onSuccess {
            mutableState.update { it.copy(screen = SUCCESS) }
            // Keep the success screen visible before finishing.
            delay(5.seconds)
            mutableState.update { it.copy(finish = true) }
        }.onFailure {
            // Failure returns to the camera with the invalid-code message, which onScanReset
            // clears.
            mutableState.update { it.copy(showInvalidCodeMessage = true, screen = CAMERA) }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        val nextScreen = when {
            // Example: granted with a stored code skips scanning and goes to SLIDE_TO_APPROVE,
            // granted with an empty code opens CAMERA, and denied stays on REQUEST_PERMISSION.
            granted && code.isEmpty().not() -> SLIDE_TO_APPROVE
            granted -> CAMERA
            else -> REQUEST_PERMISSION
        }
        mutableState.update { it.copy(screen = nextScreen, askCameraPermission = false) }
    }

    fun onDecodeResult(result: String) = viewModelScope.launch {
        when {
            !scanEnabled -> {}
            else -> {
                // Cleared before the suspend call so results decoded while validating are dropped;
                // if validation fails nothing else changes and scanning stays off until
                // onScanReset.
                scanEnabled = false
                appAuthenticationQrCodeValidationInteractor.validateDeeplink(result).onSuccess {
                    code = result
                    mutableState.update { it.copy(screen = SLIDE_TO_APPROVE, vibrate = true) }
                }
            }
        }
    }

    fun onFirstTimeMessageShown() = viewModelScope.launch {
        appAuthManager.setFirstTimeDialogShown(true)
        mutableState.update { it.copy(showFirstTimeMessage = false, askCameraPermission = true) }
    }

    fun onScanReset() {
        mutableState.update { it.copy(showInvalidCodeMessage = false) }
        scanEnabled = true
    }

    fun resetErrors() {
        // Only vibrate is cleared here; showInvalidCodeMessage is cleared by onScanReset instead.
        mutableState.update { it.copy(vibrate = false) }
    }

}
