/*
 * Component method that MessageEmbeddedInjectingActivity.inject() calls to fill a
 * MessageEmbeddedActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded;

public interface MessageEmbeddedActivityInjector {
  void injectMessageEmbeddedActivity(MessageEmbeddedActivity activity);
}
