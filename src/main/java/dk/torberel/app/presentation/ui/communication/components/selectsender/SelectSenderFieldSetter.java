package dk.torberel.app.presentation.ui.communication.components.selectsender;

// Assigns the injected presenter to the fragment.
public final class SelectSenderFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setSelectSenderPresenter(SelectSenderFragment instance,
      SelectSenderPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
