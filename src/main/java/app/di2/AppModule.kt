/*
 * Supplies app-wide objects: startup initializers, the locale, a coroutine scope that logs
 * failures, config, app name, notifications and preferences. The module holds no fields, so each
 * method builds or returns its value only from its arguments. Locale and preferences both read
 * AppConfig, which provideAppConfig supplies as DefaultAppConfig.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import config.AppConfig
import app.config.DefaultAppConfig
import app.di.AppStringRes
import logging.Logger
import app.managers.FolderManagerImpl
import app.presentation.common.AppDispatchers
import app.startup2.ChuckerInitializer
import app.startup2.CompositeAppInitializer
import app.startup2.FileCacheCleanupInitializer
import app.startup2.NStackInitializer
import app.startup2.PushNotificationInitializer
import app.startup2.SessionTimeoutInitializer
import dk.torberel.app.domain.managers.FolderManager
import dk.taltaren.nstack.kotlin.NStack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AppModule {

    /**
     * Bundles the five initializers into one CompositeAppInitializer in parameter order; how and
     * in what order they run is decided by CompositeAppInitializer.
     */
    fun provideInitializers(
        nstackInitializer: NStackInitializer,
        timberInitializer: ChuckerInitializer,
        locksmithInitializer: SessionTimeoutInitializer,
        clearFileCacheInitializer: FileCacheCleanupInitializer,
        appVersionInitializer: PushNotificationInitializer
    ): CompositeAppInitializer = CompositeAppInitializer(
        nstackInitializer,
        timberInitializer,
        locksmithInitializer,
        clearFileCacheInitializer,
        appVersionInitializer
    )

    // Falls back to the configured country's locale when NStack has no language set ("und")
    fun provideLocale(appConfig: AppConfig): Locale = NStack.language.takeIf { it.toLanguageTag() != "und" } ?: when (appConfig.getCountry()) {
        // The when has no else branch, so it must cover every Country, and a new Country needs its
        // own tag here. For example, Sweden with NStack reporting "und" gives "sv-SE", which
        // Locale.forLanguageTag turns into Swedish, Sweden.
        AppConfig.Country.Denmark -> {
            "da-DK"
        }
        AppConfig.Country.Sweden -> {
            "sv-SE"
        }
        AppConfig.Country.Norway -> {
            "no-NO"
        }
    }.let(Locale::forLanguageTag)

    /**
     * Runs on the default dispatcher; an exception escaping a coroutine started with launch here
     * is sent to LoggingExceptionHandler and logged.
     */
    fun provideCoroutineScope(appDispatchers: AppDispatchers): CoroutineScope {
        return CoroutineScope(appDispatchers.defaultDispatcher + LoggingExceptionHandler())
    }

    fun provideDomainManager(context: Context): FolderManager {
        return FolderManagerImpl(context)
    }

    /**
     * Returns the DefaultAppConfig object itself, so every caller shares one instance.
     */
    fun provideAppConfig(): AppConfig {
        return DefaultAppConfig
    }

    fun provideAppName(context: Context): String {
        return context.getString(AppStringRes.appName)
    }

    fun provideNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * useAppPrefs picks the store: true gives the private file "appprefs", false the default
     * preferences file, so flipping the flag hides values saved under the other.
     */
    fun provideSharedPreferences(context: Context, appConfig: AppConfig): SharedPreferences {
        return if (appConfig.useAppPrefs()) {
            context.getSharedPreferences("appprefs", Context.MODE_PRIVATE)
        } else {
            PreferenceManager.getDefaultSharedPreferences(context)
        }
    }


    /**
     * Registered under the CoroutineExceptionHandler key, which is where coroutines look up a
     * handler for uncaught failures.
     */
    class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception)
        }
    }
}
