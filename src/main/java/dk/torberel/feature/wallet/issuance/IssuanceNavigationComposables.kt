/*
 * Exposes three navigation lambdas. Each one is made by passing a numeric key, false and one of
 * the objects below to ComposableLambdas.instance. Each key equals the key that the wrapped object
 * passes to ComposerKt.a0 inside its own invoke.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import lambdas.ComposableLambdas

/**
 * Composable lambda singletons used by the issuance navigation.
 */
object IssuanceNavigationComposables {
    val navigationLambda1: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(1869421126, false, NavigationLambda1)

    val navigationLambda2: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(-1984840831, false, NavigationLambda2)

    val navigationButtonLambda3: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(-702472625, false, NavigationButtonLambda3)
}
