/*
 * Declares the accessors that widget code uses to get app configuration, user, formatting,
 * access-token and app-state managers from whatever implements this interface.
 */
package dk.torberel.feature.home.widget

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.managers.UserManager

/**
 * Dependencies used by the widget logic.
 */
internal interface WidgetDependencies {
    fun appConfig(): AppConfig
    fun userManager(): UserManager
    fun formatter(): Formatter
    fun digstAccessTokenManager(): DigstAccessTokenManager
    fun appStateManager(): AppStateManager
}
