/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * MessageActionOpenFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open;

public interface OpenActionComponent {
   void inject(MessageActionOpenFragment fragment);
}
