package dk.torberel.app.presentation.ui.channels.screens.content.ekey;

import b8.a_2;

/**
 * Each setter overwrites its field directly with no null check.
 */
public final class EkeyContentMembersInjector {
  public static void injectPresenter(EkeyContentActivity instance, a_2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(EkeyContentActivity instance,
      EkeyContentPresenterContract ViewModel) {
    instance.ViewModel = ViewModel;
  }
}
