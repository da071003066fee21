/*
 * Static setters that assign a StoreboxContentFragment's Formatter and presenter fields, one field
 * per method, storing null as given.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content;

import dk.torberel.app.domain.managers.Formatter;

// Sets the injected fields of StoreboxContentFragment.
public final class StoreboxContentHelper {
  public static void setManager(StoreboxContentFragment instance, Formatter manager) {
    instance.manager = manager;
  }

  public static void setPresenter(StoreboxContentFragment instance,
      StoreboxContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
