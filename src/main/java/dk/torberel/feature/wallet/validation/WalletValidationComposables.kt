/*
 * Composable text slots for the wallet validation screen: a title in the error color and headline
 * style, plus two RowScope lambdas for Row-based slots such as button content.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ThemeColors
import resources.ResourceIds
import java.util.Locale

internal object WalletValidationComposables {
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = validationText(ResourceIds.title),
            color = ThemeColors.ColorError,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    val subtitleLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = validationText(ResourceIds.button),
            color = ThemeColors.ColorButtonText
        )
    }

    /**
     * Uppercases with Locale.ROOT so the label does not change with device locale, and sets a
     * fixed color literal instead of a ThemeColors value.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        val label = validationText(ResourceIds.button)

        Text(
            text = label.uppercase(Locale.ROOT),
            color = Color(0xFFAD3036)
        )
    }
}
