/*
 * Supplies the composable pieces of the passport scan screen. These are a header icon and the
 * contents of three buttons, each label taken from wallet localization by resource id. The callers
 * own the buttons and the layout; these lambdas only fill them.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import drawables.PassportIcons
import painters.IconPainters
import resources.ResourceIds
import theme.ThemeColors

object PassportScanComposables {
    /**
     * Color.Unspecified keeps the passport drawable's own colors instead of applying a tint, and
     * the 24dp padding surrounds it on all sides.
     */
    val headerContent: @Composable () -> Unit = {
        Icon(
            painter = IconPainters.rememberPainter(PassportIcons.passport),
            contentDescription = WalletLocalization.walletText(ResourceIds.passportScanIconDescription),
            modifier = Modifier.padding(24.dp),
            tint = Color.Unspecified,
        )
    }

    /**
     * This label and the secondary one share the titleMedium style and keep the default text
     * color.
     */
    val primaryButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(WalletLocalization.walletText(ResourceIds.passportScanPrimaryButton), style = MaterialTheme.typography.titleMedium)
    }

    val secondaryButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(WalletLocalization.walletText(ResourceIds.passportScanSecondaryButton), style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Unlike the other two labels, this one uses the theme background color and the default text
     * style.
     */
    val textButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = WalletLocalization.walletText(ResourceIds.passportScanTextButton),
            color = ThemeColors.background,
        )
    }
}
