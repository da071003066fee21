/*
 * Member-injection entry point that PaymentWebViewBaseActivity calls for PaymentWebViewActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.payment;

public interface PaymentWebViewComponent {
  void inject(PaymentWebViewActivity activity);

}
