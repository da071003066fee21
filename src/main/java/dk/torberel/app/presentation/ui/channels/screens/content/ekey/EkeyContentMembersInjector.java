package dk.torberel.app.presentation.ui.channels.screens.content.ekey;

import config.AppConfig;

/**
 * Each setter overwrites its field directly with no null check.
 */
public final class EkeyContentMembersInjector {
  public static void injectPresenter(EkeyContentActivity instance, AppConfig presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(EkeyContentActivity instance,
      EkeyContentPresenterContract ViewModel) {
    instance.ViewModel = ViewModel;
  }
}
