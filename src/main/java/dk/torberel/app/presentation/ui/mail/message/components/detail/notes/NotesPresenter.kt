/*
 * Declares what the notes fragment asks of its presenter: loading and saving the note.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes

import dk.taltaren.arch.presentation.base.BaseView

interface NotesPresenter : BaseView<NotesComponentView>
{
    fun saveNote(note:String)
    fun setup()
}
