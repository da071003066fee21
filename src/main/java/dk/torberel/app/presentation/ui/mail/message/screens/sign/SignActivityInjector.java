package dk.torberel.app.presentation.ui.mail.message.screens.sign;

/**
 * Assigns injected members of {@link SignActivity}.
 */
public final class SignActivityInjector {
  /**
   * Overwrites any earlier presenter; a null argument is stored as is.
   */
  public static void injectPresenter(SignActivity activity, SignPresenter presenter) {
    activity.presenter = presenter;
  }
}
