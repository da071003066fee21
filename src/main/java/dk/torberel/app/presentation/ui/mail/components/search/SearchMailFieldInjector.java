/*
 * Static setters that write a SearchMailActivity's adapter and listener fields directly; the
 * activity takes its adapter and presenter types from the mail list package.
 */
package dk.torberel.app.presentation.ui.mail.components.search;

import dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter;
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter;

public final class SearchMailFieldInjector {
  public static void injectAdapter(SearchMailActivity activity, MailListAdapter adapter) {
    activity.adapter = adapter;
  }

  public static void injectListener(SearchMailActivity activity, MailListPresenter listener) {
    activity.listener = listener;
  }
}
