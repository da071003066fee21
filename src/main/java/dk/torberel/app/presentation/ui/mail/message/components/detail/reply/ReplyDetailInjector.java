/*
 * HiltReplyDetailFragment.inject casts its component to this type and hands itself in.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply;

public interface ReplyDetailInjector {
  void inject(ReplyHeaderComponentFragment fragment);
}
