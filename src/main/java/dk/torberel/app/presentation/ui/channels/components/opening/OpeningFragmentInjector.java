/*
 * OpeningComponentFragment casts its component to this type to inject ChannelOpeningFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.opening;

public interface OpeningFragmentInjector {
  void inject(ChannelOpeningFragment channelOpeningFragment);
}
