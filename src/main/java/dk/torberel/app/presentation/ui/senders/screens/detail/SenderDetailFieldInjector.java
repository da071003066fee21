/*
 * Two static setters store an AppConfig and a presenter into the activity's config and presenter
 * fields. They touch separate fields, so they can be called in either order.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail;

import config.AppConfig;

public final class SenderDetailFieldInjector {
  public static void injectFirstField(SenderDetailActivity activity, AppConfig config) {
    activity.config = config;
  }

  public static void injectSecondField(SenderDetailActivity activity, SenderDetailPresenter presenter) {
    activity.presenter = presenter;
  }
}
