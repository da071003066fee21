package dk.torberel.app.presentation.ui.senders.screens.segment;

import b8.a_2;

public final class SegmentDetailFieldInjector {
  /**
   * Each method fills one non-private field; both must be called for full injection.
   */
  public static void injectFirstField(SegmentDetailActivity activity, a_2 config) {
    activity.config = config;
  }

  public static void injectSecondField(SegmentDetailActivity activity, SegmentDetailPresenter presenter) {
    activity.presenter = presenter;
  }
}
