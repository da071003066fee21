package dk.torberel.app.presentation.ui.senders.screens.detail;

import b8.a_2;

public final class SenderDetailFieldInjector {
  /**
   * Each method fills one field; both must be called for full injection.
   */
  public static void injectFirstField(SenderDetailActivity activity, a_2 config) {
    activity.config = config;
  }

  public static void injectSecondField(SenderDetailActivity activity, SenderDetailView view) {
    activity.view = view;
  }
}
