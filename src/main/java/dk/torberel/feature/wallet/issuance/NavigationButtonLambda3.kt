/*
 * Fills a RowScope button slot with the btn_ok text, drawn by TextKt.j with 0L as the third
 * argument and null as the eighteenth. IssuanceNavigationComposables.navigationButtonLambda3 wraps
 * it under the key -702472625, the same key used in its a0 call. Apart from the key, it differs
 * from DialogTextButtonLambda3 only in leaving out ThemeColors.background and ending with 0x3fffe.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import dk.torberel.app.R

/**
 * Content of a button.
 */
internal object NavigationButtonLambda3 : Function3<RowScope, Composer, Int, Unit> {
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
                ComposerKt.a0(-702472625, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$IssuanceNavigationKt.lambda-3.<anonymous> (IssuanceNavigation.kt:319)")
            }
            // localComposer is the same Composer as composer and is passed only to issuanceText.
            val localComposer = composer
            TextKt.j(
                issuanceText(R.string.btn_ok, localComposer, 0),
                null,
                0L,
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
                0x3fffe
            )
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
