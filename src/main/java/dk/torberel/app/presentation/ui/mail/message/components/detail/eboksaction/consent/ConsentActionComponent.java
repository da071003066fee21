/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * MessageActionConsentFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent;

public interface ConsentActionComponent {
   void inject(MessageActionConsentFragment fragment);
}
