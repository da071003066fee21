/*
 * Draws a credential as a card. isAgeCredential picks three things together: the background
 * drawable, the text colour that matches it, and the title resource. An optional photo to the left
 * shifts the text column right.
 */
package dk.torberel.feature.wallet.credential

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.torberel.app.R
import strings.WalletResourceIds

/** The credential's card: its kind, the holder's name and date of birth, and the passport photo once one is stored. */
@Composable
fun walletCard(credential: Credential, photoBitmap: Bitmap?, modifier: Modifier = Modifier) {
    val background = if (credential.isAgeCredential) R.drawable.bg_wallet_age_card else R.drawable.bg_wallet_identification_card
    // Dark text on the identification card's light colour, white on the age card's dark one.
    val textColor = if (credential.isAgeCredential) Color.White else Color.Black
    // Clipping the box rounds the corners of both the background image and everything drawn over
    // it.
    Box(modifier.clip(RoundedCornerShape(16.dp))) {
        // The background is declared first, so it sits underneath. Crop makes it fill the card
        // whatever its aspect ratio.
        Image(painterResource(background), contentDescription = null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Row(Modifier.padding(20.dp)) {
            // With no photo, the spacer is skipped too, so the text starts right at the 20dp
            // padding.
            photoBitmap?.let {
                // A fixed 90 by 120dp frame gives a 3:4 portrait photo with its own smaller
                // rounded corners.
                Image(it.asImageBitmap(), contentDescription = null, Modifier.size(90.dp, 120.dp).clip(RoundedCornerShape(8.dp)))
                Spacer(Modifier.width(16.dp))
            }
            Column {
                // The title uses the same isAgeCredential test as the background and colour, so
                // all three always match.
                val kind = if (credential.isAgeCredential) WalletResourceIds.ageCredentialTitle else WalletResourceIds.credentialTitle
                Text(walletText(kind), color = textColor, style = MaterialTheme.typography.titleMedium)
                Text(credential.fullName, color = textColor, style = MaterialTheme.typography.headlineSmall)
                // The date of birth is shown exactly as stored, with no formatting here.
                Text(credential.dateOfBirth, color = textColor, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
