/*
 * Static setters that write each dependency straight into a StartActivity field, so those fields
 * must be visible from this package.
 */
package dk.torberel.app.presentation.ui.start.screens;

import config.AppConfig;

import dk.torberel.app.domain.managers.AppStateManager;
import dk.torberel.app.domain.managers.SharedPrefs;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.UserSettingsManager;

public final class StartActivityBinder {
    public static void setNavigator(StartActivity instance, AppConfig navigator) {
        instance.appConfig = navigator;
    }

    /**
     * Setter and parameter names here do not follow the fields they fill; each setter writes into
     * the field whose type matches its argument, for example SharedPrefs into prefManager and
     * UserManager into userManager.
     */
    public static void setAccountManager(StartActivity instance, AppStateManager accountManager) {
        instance.appState = accountManager;
    }

    public static void setMailboxManager(StartActivity instance, SharedPrefs mailboxManager) {
        instance.prefManager = mailboxManager;
    }

    public static void setPresenter(StartActivity instance, StartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setSettingsManager(StartActivity instance, UserManager settingsManager) {
        instance.userManager = settingsManager;
    }

    public static void setSessionManager(StartActivity instance, UserSettingsManager sessionManager) {
        instance.userSettingsManager = sessionManager;
    }
}
