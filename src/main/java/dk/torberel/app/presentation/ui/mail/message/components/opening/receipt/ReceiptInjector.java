/*
 * Reached from HiltReceiptFragment.inject, which casts its component to this type.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.receipt;

public interface ReceiptInjector {
  void inject(ReceiptFragment fragment);
}
