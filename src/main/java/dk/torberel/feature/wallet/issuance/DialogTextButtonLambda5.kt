/*
 * Fills a RowScope button slot with the btn_cancel text, drawn by TextKt.j. Like
 * DialogTextButtonLambda4, it passes ThemeColors.background as the third argument. Unlike it, it
 * also reads the eighteenth argument through A() from MaterialTheme.a.e(composer,
 * MaterialTheme.b), and it ends with 0x1fffa instead of 0x3fffa. Composition runs between the
 * R()-guarded a0 and Z calls unless the skip branch is taken.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import dk.torberel.app.R
import theme.ThemeColors

/**
 * Content of a dialog text button, styled from the theme typography.
 */
internal object DialogTextButtonLambda5 : Function3<RowScope, Composer, Int, Unit> {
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
                ComposerKt.a0(-10551804, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$DialogsKt.lambda-5.<anonymous> (Dialogs.kt:100)")
            }
            // localComposer is the same object as composer and is used only for the issuanceText
            // call.
            val localComposer = composer
            TextKt.j(
                issuanceText(R.string.btn_cancel, localComposer, 0),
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
                MaterialTheme.a.e(composer, MaterialTheme.b).A(),
                composer,
                0,
                0,
                0x1fffa
            )
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
