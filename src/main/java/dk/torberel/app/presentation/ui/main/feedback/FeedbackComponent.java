/*
 * Member-injection entry point that FeedbackBaseActivity calls for FeedbackActivity.
 */
package dk.torberel.app.presentation.ui.main.feedback;

public interface FeedbackComponent {
  void inject(FeedbackActivity activity);

}
