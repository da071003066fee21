/*
 * Stores a ReplyPresenter directly in a ReplyActionFragment's presenter field, null included.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply;

public final class ReplyInjectionHelper
{
    public static void setModel(ReplyActionFragment fragment, ReplyPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
