/*
 * Contract through which a component fills a MailListFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist;

public interface MailListInjector {
  void inject(MailListFragment fragment);
}
