/*
 * Draws the dlg_title_completed text through TextKt.j. It matches DialogLambda1 except that the
 * string resource differs and the eighteenth argument is read with c() instead of q() from
 * MaterialTheme.a.e(composer, MaterialTheme.b). Both the skip test and the a0/Z pair follow the
 * same order as in DialogLambda1.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import dk.torberel.app.R

/**
 * Dialog text styled from the theme typography.
 */
internal object DialogLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x3) == 0x2 && composer.h()) {
            composer.J()
        } else {
            if (ComposerKt.R()) {
                // The key 727319032 and this label are the values passed to a0 for this object.
                // They differ from those used in DialogLambda1.
                ComposerKt.a0(727319032, changed, -1, "dk.torberel.feature.wallet.issuance.ComposableSingletons\$DialogsKt.lambda-2.<anonymous> (Dialogs.kt:39)")
            }
            val localComposer = composer
            TextKt.j(
                issuanceText(R.string.dlg_title_completed, localComposer, 0),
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
                MaterialTheme.a.e(composer, MaterialTheme.b).c(),
                composer,
                0,
                0,
                0x1fffe
            )
            if (ComposerKt.R()) {
                ComposerKt.Z()
            }
        }
    }
}
