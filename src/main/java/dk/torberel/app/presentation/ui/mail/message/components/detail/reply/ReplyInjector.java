/*
 * Target of HiltReplyFragment.inject, which casts its component to this interface.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply;

public interface ReplyInjector {
  void inject(ReplyActionFragment fragment);
}
