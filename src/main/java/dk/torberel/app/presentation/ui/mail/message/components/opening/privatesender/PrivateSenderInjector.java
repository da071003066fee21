/*
 * HiltPrivateSenderFragment.inject casts its component to this interface and passes itself.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender;

public interface PrivateSenderInjector {
  void inject(PrivateSenderFragment fragment);
}
