/*
 * Member-injection entry point that ReplyFormBaseActivity calls for TorberelReplyFormActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form;

public interface ReplyFormComponent {
  void inject(TorberelReplyFormActivity activity);

}
