/*
 * Writes a ReplyHeaderPresenter directly into the fragment's presenter field; any value, null
 * included, is stored.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply;

public final class ReplyDetailInjectionHelper
{
    public static void setModel(ReplyHeaderComponentFragment fragment, ReplyHeaderPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
