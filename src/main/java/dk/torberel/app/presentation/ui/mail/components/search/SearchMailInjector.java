/*
 * Contract through which a component fills a SearchMailActivity's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.components.search;

public interface SearchMailInjector {
  void inject(SearchMailActivity activity);
}
