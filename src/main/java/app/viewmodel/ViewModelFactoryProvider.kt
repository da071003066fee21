/*
 * Builds a ViewModel factory from the current context, falling back to the owner's default
 * factory, and returns null for owners that have no default factory.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.factory.ViewModelFactories

@Composable
fun resolveViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    (owner as? HasDefaultViewModelProviderFactory)?.let {
        ViewModelFactories.create(
            context = LocalContext.current,
            fallback = it.defaultViewModelProviderFactory
        )
    }
