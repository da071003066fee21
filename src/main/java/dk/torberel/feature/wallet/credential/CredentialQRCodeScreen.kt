/*
 * Renders one credential for a verifier to scan, inside a scaffold whose close button calls
 * onCloseActivity. The QR bitmap, loading flag and age label all come from the caller, so this
 * composable holds no state and only reflects what it is given. Tapping the bottom button calls
 * onSelectSharingClick, which is where the caller can change what is shared and then pass back a
 * new bitmap and label.
 */
package dk.torberel.feature.wallet.credential

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import theme.ThemeColors

/**
 * The credential shown as a QR code for a verifier to scan: the chosen claims' QR (or a spinner while it
 * is made), the shared age label of an age credential, and the button that opens the sharing sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CredentialQRCodeScreen(
    credential: Credential,
    qrBitmap: Bitmap?,
    passportImageBitmap: Bitmap?,
    isLoading: Boolean,
    sharingAgeLabel: String?,
    onSelectSharingClick: () -> Unit,
    onCloseActivity: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = QrCodeScreenComposables.titleLambda,
                navigationIcon = {
                    IconButton(onClick = onCloseActivity) { Icon(Icons.Default.Close, contentDescription = null) }
                },
            )
        },
        containerColor = ThemeColors.background,
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // When the photo is null, let returns null and the elvis draws the fallback icon
            // instead. When a photo exists, let returns Unit, which is non-null, so the icon is
            // skipped.
            passportImageBitmap?.let { Image(it.asImageBitmap(), contentDescription = credential.fullName, Modifier.size(96.dp)) }
                ?: QrCodeScreenComposables.iconLambda()
            Text(credential.fullName)
            // The spinner wins whenever isLoading is true, even if an older bitmap is still passed
            // in. This keeps a stale code from being scanned while a new one is being made.
            if (qrBitmap == null || isLoading) {
                CircularProgressIndicator()
            } else {
                // qrBitmap is smart-cast to non-null here because the null check is in the
                // condition. It is always drawn at 280dp, whatever its pixel size.
                Image(qrBitmap.asImageBitmap(), contentDescription = null, Modifier.size(280.dp))
            }
            // A null label adds no Text at all, but an empty string still adds an empty one.
            sharingAgeLabel?.let { Text(it) }
            Button(onClick = onSelectSharingClick, content = SharingConfigComposables.primaryContent)
        }
    }
}
