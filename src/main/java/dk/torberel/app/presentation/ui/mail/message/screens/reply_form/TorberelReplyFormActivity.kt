/*
 * Hosts the reply form. It reads a Message from the launch extras, hands it to the presenter, and
 * draws whatever the presenter pushes back through showForm into an Epoxy controller. Text edits,
 * checkbox changes and submit from the list go straight to presenter methods. Date and time fields
 * open Material pickers, and their results return through updateDateInput. The presenter must be
 * assigned before onCreate, because onCreate and setupRecyclerView use it.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import compat.BundleHelper
import app.ui.binding.CoordinatorRecyclerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.nstack.kotlin.util.OnLanguageChangedListener
import ui.effects.IndentedDividerDecoration
import dk.torberel.app.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

class TorberelReplyFormActivity : ReplyFormBaseActivity(), ReplyFormView,  OnLanguageChangedListener {
    lateinit var presenter: ReplyFormPresenter
    private lateinit var binding: CoordinatorRecyclerBinding
    lateinit var controller: ReplyFormEpoxyController

    /**
     * Set when the already-replied dialog is shown, so later showForm calls with replied=true do
     * not show it again in this activity instance.
     */
    private var alreadyReplied: Boolean = false
    /**
     * Set from false to true by the first showForm, so the keyboard-hiding touch listeners are
     * attached only once.
     */
    private val epoxyInitialized: AtomicBoolean = AtomicBoolean(false)

    private fun hideKeyboard() {
        val imm= getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Walks the view tree recursively. Every view except an EditText gets a listener that hides
     * the keyboard, so tapping a text field does not close its own keyboard.
     */
    private fun attachTouchListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideKeyboard()
                // Returning false leaves the touch unconsumed, so clicks and scrolling still reach
                // the view.
                false
            }
        }

        (view as? ViewGroup)?.let { group ->
            repeat(group.childCount) {
                attachTouchListeners(group.getChildAt(it))
            }
        }
    }

    private fun setupRecyclerView() {
        controller = ReplyFormEpoxyController()
        controller.setCallback(ReplyFormEpoxyController.Callback(
                onLink = { link ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    if (intent.resolveActivity(packageManager) != null) {
                        ContextCompat.startActivity(this, intent, null)
                    }
                },
                onCheckChanged = presenter::onCheckChange,
                onDateClick = ::showDatePicker,
                onTimeClick = ::showTimePicker,
                onInputChanged = presenter::onValueChanged,
                onSubmitClick = presenter::submit
        ))

        // Gives the controller empty data before it is attached, since no form has arrived yet.
        controller.setData(null, null, null, false)

        binding.recyclerView.setController(controller)

        val divider = ContextCompat.getDrawable(this, R.drawable.divider)!!
        val otherDividerColor = ContextCompat.getColor(this, R.color.divider)
        binding.recyclerView.addItemDecoration(IndentedDividerDecoration(divider, 16, otherDividerColor))
    }

    private fun setupToolbar(txt: String) {
        binding.contentBinding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.contentBinding.toolbar.title = txt
        binding.contentBinding.toolbar.setNavigationOnClickListener {
            // Sends toolbar back to the back dispatcher, so it behaves like the system back
            // action.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showDatePicker(name: String, parsedDate: Date?) {
        // The picker starts on the field's parsed value, or on now when the field has none.
        val initialDate = GregorianCalendar().also { it.time = parsedDate ?: Date() }

        val datePickerDialog = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText(Translation.reply.datePickerCaption)
            setSelection(initialDate.timeInMillis)
        }.build()

        datePickerDialog.addOnPositiveButtonClickListener {
            // New date set in datePickerDialog
            val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also { c -> c.timeInMillis = it }
            // Only year, month and day are replaced, so the time of day from the original value is
            // kept.
            initialDate.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
            val selectedDate = initialDate.time
            presenter.updateDateInput(name, selectedDate)
        }

        datePickerDialog.show(supportFragmentManager, "datePicker")
    }

    private fun showTimePicker(name: String, parsedDate: Date?) {
        val initialDate = GregorianCalendar().also { it.time = parsedDate ?: Date() }

        val timePicker = MaterialTimePicker.Builder().apply {
            setTitleText(Translation.reply.dateTimePickerCaption)
            setHour(initialDate.get(Calendar.HOUR_OF_DAY))
            setMinute(initialDate.get(Calendar.MINUTE))
            setTimeFormat(1)
        }.build()

        timePicker.addOnPositiveButtonClickListener {
            // Only hour and minute are replaced; the day, seconds and milliseconds of the original
            // value stay unchanged.
            initialDate.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            initialDate.set(Calendar.MINUTE, timePicker.minute)
            val selectedDate = initialDate.time
            presenter.updateDateInput(name, selectedDate)
        }

        timePicker.show(supportFragmentManager, "timePicker")
    }

    private fun showAlreadyRepliedDialog() {
        // Set before the dialog is built, so a showForm arriving while the dialog is open does not
        // show a second one.
        alreadyReplied = true
        MaterialAlertDialogBuilder(this)
                .setMessage(Translation.reply.alreadyRepliedMsg)
                .setTitle(Translation.reply.alreadyRepliedHeader)
                .setPositiveButton(Translation.defaultSection.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    override fun showForm(inputs: List<FormInput>, outputs: Map<String, String>, erros: Map<String, String>, valid: Boolean, replied: Boolean) {
        // The presenter sends the full form state on every call, and the controller rebuilds from
        // it.
        controller.setData(inputs, outputs, erros, valid)

        if (epoxyInitialized.compareAndSet(false, true)) {
            attachTouchListeners(binding.recyclerView)
        }

        if (replied && !alreadyReplied) {
            showAlreadyRepliedDialog()
        }
    }

    override fun setResultOk() {
        // Only records RESULT_OK; the activity closes only when finish is called.
        setResult(RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter gets the view before loadMessage, so it can respond by calling showForm.
        presenter.onViewCreated(this)

        setupToolbar(Translation.reply.title)

        // Closes the screen if there are no extras or no Message under the class's simple name.
        // finish does not stop onCreate, so setupRecyclerView still runs.
        intent?.extras?.let {
            val msg = BundleHelper.getParcelable(it, Message::class.java.simpleName, Message::class.java)
            if (msg != null) {
                presenter.loadMessage(msg)
            } else {
                finish()
            }
        } ?: finish()

        setupRecyclerView()
    }

    override fun onLanguageChanged(locale: Locale) {
        // Only the toolbar title is refreshed on a language change; the list items are left as
        // they are.
        binding.contentBinding.toolbar.title = Translation.reply.title
    }
}
