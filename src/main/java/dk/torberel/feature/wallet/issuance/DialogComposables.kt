package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import lambdas.ComposableLambdas

/**
 * Composable lambda singletons used by the dialogs of the issuance flow.
 */
object DialogComposables {
    /**
     * Each key passed to ComposableLambdas.instance is the same number the lambda passes to
     * ComposerKt.a0. Change both together, and keep the keys distinct across these singletons.
     */
    val dialogLambda1: Function2<Composer, Int, Unit> = ComposableLambdas.instance(253800089, false, DialogLambda1)

    val dialogLambda2: Function2<Composer, Int, Unit> = ComposableLambdas.instance(727319032, false, DialogLambda2)

    val dialogLambda3: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(516462522, false, DialogTextButtonLambda3)

    val dialogLambda4: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(989981465, false, DialogTextButtonLambda4)

    val dialogLambda5: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(-10551804, false, DialogTextButtonLambda5)
}
