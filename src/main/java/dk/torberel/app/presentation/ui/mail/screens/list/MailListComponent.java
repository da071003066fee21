/*
 * Member-injection entry point that MailListBaseActivity calls for MailListActivity.
 */
package dk.torberel.app.presentation.ui.mail.screens.list;

public interface MailListComponent {
  void inject(MailListActivity activity);

}
