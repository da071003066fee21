/*
 * Member-injection entry point that MailOverviewBaseFragment calls for MailOverviewFragment.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview;

public interface MailOverviewComponent {
  void inject(MailOverviewFragment fragment);

}
