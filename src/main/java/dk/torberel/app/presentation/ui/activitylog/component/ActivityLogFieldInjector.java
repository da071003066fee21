/*
 * Static setters that store a Formatter into the fragment's torberelFormatter field and an
 * ActivityLogPresenter into its presenter field, one field per call.
 */
package dk.torberel.app.presentation.ui.activitylog.component;

import dk.torberel.app.domain.managers.Formatter;

public final class ActivityLogFieldInjector {
  public static void setManager(NgdpActivityLogFragment injectedTarget, Formatter manager) {
    injectedTarget.torberelFormatter = manager;
  }

  public static void setCallback(NgdpActivityLogFragment injectedTarget, ActivityLogPresenter callback) {
    injectedTarget.presenter = callback;
  }
}
