/*
 * Assigns a NotesPresenter straight to a NotesComponentFragment's presenter field, with no null
 * check.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes;

public final class NotesInjectionHelper
{
    public static void setModel(NotesComponentFragment fragment, NotesPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
