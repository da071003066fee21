/*
 * Component method that MessageInjectingActivity.inject() calls to fill a MessageActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens;

public interface MessageActivityInjector {
  void injectMessageActivity(MessageActivity activity);
}
