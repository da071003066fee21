package dk.torberel.app.presentation.ui.mail.screens.list;

/**
 * Assigns injected members of {@link MailListActivity}.
 */
public final class MailListActivityInjector {
  /**
   * Overwrites any earlier presenter; a null argument is stored as is.
   */
  public static void injectPresenter(MailListActivity activity, MailListPresenter presenter) {
    activity.presenter = presenter;
  }
}
