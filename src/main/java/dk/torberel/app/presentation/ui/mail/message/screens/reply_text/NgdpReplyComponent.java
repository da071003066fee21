/*
 * Member-injection entry point that NgdpReplyBaseActivity calls for NgdpReplyActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text;

public interface NgdpReplyComponent {
  void inject(NgdpReplyActivity activity);

}
