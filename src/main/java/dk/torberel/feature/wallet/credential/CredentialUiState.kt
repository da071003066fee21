package dk.torberel.feature.wallet.credential

import android.graphics.Bitmap

/**
 * UI state for credential screen
 */
data class CredentialUiState(
    val credential: Credential? = null,
    val showQRCode: Boolean = false,
    val showRemoveDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val passportImageBitmap: Bitmap? = null,
    val qrCodeBitmap: Bitmap? = null,
    val qrFrames: List<Bitmap> = emptyList(),  // Animation frames
    val currentFrameIndex: Int = 0,  // Current frame being displayed
    val isAnimatingQR: Boolean = false,  // True if QR is animating
    val passportRefreshTrigger: Long = 0L,
    val canAddPassportPhoto: Boolean = false,
    val credentialDeleted: Boolean = false  // Set to true when credential is deleted
)
