/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * MessageActionButtonFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button;

public interface ButtonActionComponent {
   void inject(MessageActionButtonFragment fragment);
}
