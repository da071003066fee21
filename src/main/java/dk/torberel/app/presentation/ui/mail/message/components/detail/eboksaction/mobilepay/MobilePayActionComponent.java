/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * MobilePayActionFragment2.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay;

public interface MobilePayActionComponent {
   void inject(MobilePayActionFragment2 fragment);
}
