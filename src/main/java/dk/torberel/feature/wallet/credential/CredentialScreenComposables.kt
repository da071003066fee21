package dk.torberel.feature.wallet.credential

import dk.torberel.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import theme.ThemeColors

/**
 * Despite its name, headingLambda shows an icon rather than text, with the same untinted drawable
 * and 24dp padding as the icon on the QR code screen. The two button labels take RowScope as
 * receiver, so they fit a row-shaped button content slot, and both are drawn in the theme
 * background colour.
 */
object CredentialScreenComposables {

    /**
     * Cached lambda for the icon.
     * Lambda index: lambda-1
     */
    val headingLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = walletText(ResourceIds.iconDescription),
            modifier = Modifier.padding(24.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Cached lambda for the body text.
     * Lambda index: lambda-2
     */
    val bodyLambda: @Composable () -> Unit = {
        Text(
            text = walletText(ResourceIds.bodyText),
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Cached lambda for the caption text.
     * Lambda index: lambda-3
     */
    val captionLambda: @Composable () -> Unit = {
        Text(
            text = walletText(ResourceIds.captionText),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Cached lambda for the label of a text button.
     * Lambda index: lambda-4
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = walletText(ResourceIds.textButtonText),
            color = ThemeColors.background
        )
    }

    /**
     * Cached lambda for the label of another text button.
     * Lambda index: lambda-5
     */
    val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = walletText(ResourceIds.secondaryButtonText),
            color = ThemeColors.background
        )
    }
}
