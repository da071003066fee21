/*
 * Declares accessors for app configuration and the user manager for widget dependency lookup.
 */
package dk.torberel.feature.home.widget

import config.AppConfig
import dk.torberel.app.domain.managers.UserManager

interface WidgetEntryPoint {
    fun getAppConfig(): AppConfig
    fun getUserManager(): UserManager
}
