/*
 * Static setters that write a WebContentFragment's CipherHelper and presenter fields directly;
 * values, null included, are stored unchanged.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web;

import dk.torberel.app.domain.managers.CipherHelper;

// Sets the injected fields of WebContentFragment.
public final class WebContentHelper {
  public static void setManager(WebContentFragment instance, CipherHelper manager) {
    instance.manager = manager;
  }

  public static void setPresenter(WebContentFragment instance, ChannelContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
