/*
 * ChannelContentComponentActivity casts its component to this type to inject
 * ChannelContentActivity.
 */
package dk.torberel.app.presentation.ui.channels.screens.content;

public interface ChannelContentActivityInjector {
  void inject(ChannelContentActivity channelContentActivity);
}
