package app.di

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dk.torberel.app.App
import dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel
import dk.torberel.app.presentation.ui.start.screens.HelpActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's component as the app builds it: App injected, an activity and a Hilt view model served by it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppComponentTest {

    @Test
    fun appActivityAndViewModelAreInjectedFromOneGraph() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertNotNull((activity.application as App).appInitializers)
        // app-wide singletons are built once: both screens hold the same vault manager
        assertSame(activity.vaultManager, second.vaultManager)
        val factory = DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        assertNotNull(ViewModelProvider(activity, factory)[SettingsLanguageViewModel::class.java])
    }
}
