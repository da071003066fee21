/*
 * Static setters that write a StoreboxDetailFragment's Formatter and presenter fields directly;
 * each value, null included, is stored as given.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail;

import dk.torberel.app.domain.managers.Formatter;

// Sets the injected fields of StoreboxDetailFragment.
public final class StoreboxDetailHelper {
  public static void setManager(StoreboxDetailFragment instance, Formatter manager) {
    instance.manager = manager;
  }

  public static void setPresenter(StoreboxDetailFragment instance,
      StoreboxDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
