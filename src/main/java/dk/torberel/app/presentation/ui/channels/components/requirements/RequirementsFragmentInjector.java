/*
 * RequirementsComponentFragment casts its component to this type to inject
 * ChannelRequirementsFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.requirements;

public interface RequirementsFragmentInjector {
  void inject(ChannelRequirementsFragment channelRequirementsFragment);
}
