/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * SignButtonFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign;

public interface SignActionComponent {
   void inject(SignButtonFragment fragment);
}
