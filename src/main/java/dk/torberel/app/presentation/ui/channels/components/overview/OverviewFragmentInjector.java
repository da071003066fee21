/*
 * OverviewComponentFragment casts its component to this type to inject ChannelOverviewFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.overview;

public interface OverviewFragmentInjector {
  void inject(ChannelOverviewFragment channelOverviewFragment);
}
