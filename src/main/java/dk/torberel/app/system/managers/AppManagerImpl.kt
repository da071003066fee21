/*
 * Holds the app configuration, preference storage, user, app state and per-user settings managers
 * as an EmptyManagerHook implementation; the shown body keeps these dependencies but defines no
 * behaviour of its own.
 */
package dk.torberel.app.system.managers

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.EmptyManagerHook
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager

class AppManagerImpl(
	private val appConfig: AppConfig,
	private val prefManager: SharedPrefs,
	private val userManager: UserManager,
	private val appStateManager: AppStateManager,
	private val userSettingsManager: UserSettingsManager
): EmptyManagerHook {
	companion object {

	}
}
