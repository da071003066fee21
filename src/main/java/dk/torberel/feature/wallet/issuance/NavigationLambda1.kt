/*
 * Draws the back icon through IconKt.d. The painter comes from ResourcePainters.load for
 * IconResources.back, and the second argument is the ui_back_icon_description text. The modifier
 * is SizeKt.p applied to Modifier.a_5 and Dimensions.dp(24).
 * IssuanceNavigationComposables.navigationLambda1 wraps this object under key 1869421126.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import drawables.IconResources
import painters.ResourcePainters
import dk.torberel.app.R
import units.Dimensions

/**
 * Back icon of size 24.
 */
internal object NavigationLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x3) == 0x2 && composer.h()) {
            composer.J()
        } else {
            if (ComposerKt.R()) {
                ComposerKt.a0(1869421126, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$IssuanceNavigationKt.lambda-1.<anonymous> (IssuanceNavigation.kt:144)")
            }
            IconKt.d(
                ResourcePainters.load(IconResources.back, composer, 0),
                issuanceText(R.string.ui_back_icon_description, composer, 0),
                SizeKt.p(Modifier.a_5,
                        Dimensions.dp(24)),
                Color.b.e(),
                composer,
                0xd80,
                0
            )
            // Z runs only when R() is true on this second check.
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
