/*
 * Stores the given presenter directly into ChannelContentActivity's package-visible presenter
 * field.
 */
package dk.torberel.app.presentation.ui.channels.screens.content;

public final class ChannelContentMembersInjector {
  public static void injectPresenter(ChannelContentActivity instance,
      ChannelContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
