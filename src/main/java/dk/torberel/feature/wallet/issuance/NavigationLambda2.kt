/*
 * Draws the dlg_title_cancel_new_issuance text through TextKt.j, with every optional argument null
 * or zero and 0x3fffe as the last one. DialogComposables.title uses the same resource.
 * IssuanceNavigationComposables.navigationLambda2 wraps this object under key -1984840831, the key
 * it also passes to ComposerKt.a0.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import dk.torberel.app.R

/**
 * Text with the default style.
 */
internal object NavigationLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x3) == 0x2 && composer.h()) {
            composer.J()
        } else {
            if (ComposerKt.R()) {
                ComposerKt.a0(-1984840831, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$IssuanceNavigationKt.lambda-2.<anonymous> (IssuanceNavigation.kt:310)")
            }
            // localComposer is the same Composer reference, passed only to issuanceText; the later
            // arguments use composer.
            val localComposer = composer
            TextKt.j(
                issuanceText(R.string.dlg_title_cancel_new_issuance, localComposer, 0),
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
            // R() is checked again, so Z runs only if it is true at this point.
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
