/*
 * Member-injection entry point that ReplyTextBaseActivity calls for TorberelReplyActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text;

public interface ReplyTextComponent {
  void inject(TorberelReplyActivity activity);

}
