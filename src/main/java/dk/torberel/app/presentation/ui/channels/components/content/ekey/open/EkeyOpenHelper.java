package dk.torberel.app.presentation.ui.channels.components.content.ekey.open;

// Sets the injected fields of EkeyOpenFragment.
public final class EkeyOpenHelper {
  /**
   * Stores the value as given, with no null check; the field must be reachable from this package.
   */
  public static void setPresenter(EkeyOpenFragment instance, EkeyOpenItemComponent presenter) {
    instance.presenter = presenter;
  }
}
