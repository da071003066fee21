package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin;

// Sets the injected fields of EkeyPinComponentFragment.
public final class EkeyPinHelper {
  /**
   * Stores the presenter as given, without a null check; there is one call per injection.
   */
  public static void setPresenter(EkeyPinComponentFragment instance, EkeyPinPresenter presenter) {
    instance.presenter = presenter;
  }
}
