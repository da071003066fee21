/*
 * Supplies the button label contents for the sharing configuration screen. Both labels come from
 * wallet localization and use the theme background color with titleMedium.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import resources.ResourceIds
import theme.ThemeColors

object SharingConfigComposables {
    val primaryContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = WalletLocalization.walletText(ResourceIds.sharingConfigPrimaryButton),
            color = ThemeColors.background,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * Differs from the primary label only by its semi-bold weight.
     */
    val linkContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = WalletLocalization.walletText(ResourceIds.sharingConfigLinkButton),
            color = ThemeColors.background,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
