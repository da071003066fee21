/*
 * Member-injection entry point that SignBaseActivity calls for SignActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.sign;

public interface SignComponent {
  void inject(SignActivity activity);

}
