/*
 * Static helper that stores the given ReplyFormPresenter, even null, directly in the activity's
 * presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form;

/**
 * Assigns injected members of {@link TorberelReplyFormActivity}.
 */
public final class ReplyFormActivityInjector {
  public static void injectPresenter(TorberelReplyFormActivity activity, ReplyFormPresenter presenter) {
    activity.presenter = presenter;
  }
}
