/*
 * Fills a RowScope button slot with the btn_ok text from issuanceText, drawn by TextKt.j.
 * ThemeColors.background is the third argument and the eighteenth is null. This differs from
 * NavigationButtonLambda3, which passes 0L as the third argument. The skip test and the
 * R()-guarded a0/Z calls wrap the text in that order.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import dk.torberel.app.R
import theme.ThemeColors

/**
 * Content of a dialog text button.
 */
internal object DialogTextButtonLambda3 : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 0x10 && composer.h()) {
            composer.J()
        } else {
            if (ComposerKt.R()) {
                ComposerKt.a0(516462522, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$DialogsKt.lambda-3.<anonymous> (Dialogs.kt:46)")
            }
            // The receiver rowScope is not passed on; only composer and the integer arguments
            // reach TextKt.j.
            TextKt.j(
                issuanceText(R.string.btn_ok, composer, 0),
                null,
                ThemeColors.background,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x3fffa
            )
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
