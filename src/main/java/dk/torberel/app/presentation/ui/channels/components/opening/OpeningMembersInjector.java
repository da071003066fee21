/*
 * Static setters that store the given values directly into ChannelOpeningFragment's viewModel and
 * presenter fields, so those fields must be visible within this package.
 */
package dk.torberel.app.presentation.ui.channels.components.opening;

import dk.torberel.app.presentation.base.BusyView;

public final class OpeningMembersInjector {
  public static void injectViewModel(ChannelOpeningFragment instance, BusyView viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPresenter(ChannelOpeningFragment instance,
      ChannelOpeningPresenter presenter) {
    instance.presenter = presenter;
  }
}
