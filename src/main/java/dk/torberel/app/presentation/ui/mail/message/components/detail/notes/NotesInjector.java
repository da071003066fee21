/*
 * HiltNotesFragment.inject casts its component to this interface and passes itself here.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes;

public interface NotesInjector {
  void inject(NotesComponentFragment fragment);
}
