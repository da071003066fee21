/*
 * Writes a ReceiptModel directly into a ReceiptFragment's model field, null included.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.receipt;

public final class ReceiptInjectionHelper
{
    public static void setModel(ReceiptFragment fragment, ReceiptModel model)
    {
        fragment.model = model;
    }
}
