/*
 * HiltHeaderFragment.inject reaches this entry point by casting its component to this type.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.header;

public interface HeaderInjector {
  void inject(HeaderFragment fragment);
}
