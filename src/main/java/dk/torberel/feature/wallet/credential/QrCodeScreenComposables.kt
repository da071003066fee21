/*
 * Holds the title and icon content for the QR code screen as composable lambdas kept in object
 * fields. Because they are object fields, the same lambda instances are reused rather than rebuilt
 * on each call. Both read their strings through walletText, and the icon is drawn with an
 * unspecified tint so the drawable keeps its own colours.
 */
package dk.torberel.feature.wallet.credential

import dk.torberel.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import theme.ThemeColors

/**
 * The title is drawn in the theme's error colour at medium weight, which sets it apart from
 * ordinary screen text.
 */
object QrCodeScreenComposables {

    /**
     * Cached lambda for the title text.
     * Lambda index: lambda-1
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = walletText(ResourceIds.titleText),
            color = ThemeColors.error,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Cached lambda for the icon.
     * Lambda index: lambda-2
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = walletText(ResourceIds.iconDescription),
            modifier = Modifier.padding(24.dp),
            tint = Color.Unspecified
        )
    }
}
