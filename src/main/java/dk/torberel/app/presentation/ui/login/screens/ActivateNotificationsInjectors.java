/*
 * Assigns the injected LoginComponent to ActivateNotificationsActivity's field named presenter,
 * with no checks.
 */
package dk.torberel.app.presentation.ui.login.screens;

import dk.torberel.app.presentation.ui.login.components.LoginComponent;

public final class ActivateNotificationsInjectors {
  public static void injectPresenter(ActivateNotificationsActivity instance, LoginComponent presenter) {
    instance.presenter = presenter;
  }
}
