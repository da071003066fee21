/*
 * Static setters that each write one injected field of a MailListFragment directly, so those
 * fields must stay visible to this package.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist;

import config.AppConfig;

import dk.torberel.app.domain.managers.Formatter;

public final class MailListFieldInjector {
  public static void injectAdapter(MailListFragment fragment, MailListAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void injectPreferences(MailListFragment fragment, AppConfig preferences) {
    fragment.appConfig = preferences;
  }

  /**
   * The Formatter argument is stored in the fragment's formatter field.
   */
  public static void injectMailManager(MailListFragment fragment, Formatter mailManager) {
    fragment.formatter = mailManager;
  }

  /**
   * The MailListPresenter argument is stored in the presenter field.
   */
  public static void injectListener(MailListFragment fragment, MailListPresenter listener) {
    fragment.presenter = listener;
  }
}
