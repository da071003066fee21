/*
 * Shows one message's note in an input field and saves edits once typing pauses. The fragment
 * hands itself to the injected presenter, which fills the field through showNote. Only after that
 * is the fragment registered as a text watcher. Each later change restarts a delayed coroutine
 * that trims the text and passes it to saveNote.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import app.di.BooleanConstants
import app.di.LayoutIds
import app.mail.opening.PromulgationDialogFragment
import app.viewbinding.viewBinding
import app.ui.binding.InputFieldBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Simple plugin that shows and manages a note for a given message.
 */
class NotesComponentFragment : HiltNotesFragment(), NotesComponentView, TextWatcher {
    @Inject
    lateinit var presenter: NotesPresenter


    private val binding by viewBinding(InputFieldBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.notesComponent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the fragment to the presenter before setup, which calls back into showNote.
        presenter.onViewCreated(this)
        binding.inputField.contentDescription = Translation.accessibility.messageDrawerNote
        binding.divider.requestFocus()
        presenter.setup()
    }

    override fun showPromulgation(type: PromulgationType) {
        PromulgationDialogFragment.newInstance(type, false)
            .show(requireActivity().supportFragmentManager, "Promulgation")
    }

    override fun showNote(message: Message) {
        binding.inputField.setText(message.msgNote)
        // Registered after setText so that filling in the stored note does not itself trigger a
        // save.
        binding.inputField.addTextChangedListener(this)
    }

    private var validationJob: Job? = null

    override fun afterTextChanged(editable: Editable?) {
        // Cancelling the pending job turns a burst of edits, say three keystrokes within the
        // delay, into one save of the final text.
        validationJob?.cancel()
        // Debounces input: the note is only saved once typing pauses
        validationJob = viewLifecycleOwner.lifecycle.coroutineScope.launchWhenCreated {
            delay(BooleanConstants.INPUT_VALIDATION_DELAY)
            // Runs in the view lifecycle's scope, so a save still waiting when the view is
            // destroyed is dropped. Surrounding spaces are trimmed, so "  hi " is saved as "hi".
            editable?.toString()?.trim()?.let {
                presenter.saveNote(it)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
