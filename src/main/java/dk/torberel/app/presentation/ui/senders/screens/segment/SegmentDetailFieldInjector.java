/*
 * Two static setters store an AppConfig and a presenter into the activity's config and presenter
 * fields. They touch separate fields, so they can be called in either order.
 */
package dk.torberel.app.presentation.ui.senders.screens.segment;

import config.AppConfig;

public final class SegmentDetailFieldInjector {
  public static void injectFirstField(SegmentDetailActivity activity, AppConfig config) {
    activity.config = config;
  }

  public static void injectSecondField(SegmentDetailActivity activity, SegmentDetailPresenter presenter) {
    activity.presenter = presenter;
  }
}
