/*
 * Component method that MessageOpeningInjectingActivity.inject() calls to fill a
 * MessageOpeningActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening;

public interface MessageOpeningActivityInjector {
  void injectMessageOpeningActivity(MessageOpeningActivity activity);
}
