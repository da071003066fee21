package dk.torberel.app.presentation.ui.main.feedback;

/**
 * Assigns injected members of {@link FeedbackActivity}.
 */
public final class FeedbackActivityInjector {
  /**
   * Overwrites any earlier presenter; a null argument is stored as is.
   */
  public static void injectPresenter(FeedbackActivity activity, FeedbackPresenter presenter) {
    activity.presenter = presenter;
  }
}
