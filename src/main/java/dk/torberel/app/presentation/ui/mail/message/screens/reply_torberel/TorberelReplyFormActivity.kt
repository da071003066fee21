/*
 * Shows a reply form for a message passed in the launching intent, drawing the form through an
 * Epoxy controller and sending user input to a presenter. onCreate attaches the presenter, sets up
 * the toolbar, hands the message to the presenter and builds the controller. The presenter pushes
 * state back through setFormData, which renders inputs, outputs, errors and the enabled flag.
 * Controller callbacks open links in an external app, pass checkbox, text and submit events to the
 * presenter, and open date or time pickers whose results return through presenter.onDateChanged.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_torberel

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.widgets.AppToolbar
import dk.taltaren.nstack.kotlin.util.OnLanguageChangedListener
import dividers.DividerDecoration
import resources.ViewIds
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class TorberelReplyFormActivity : BaseActivity(), ReplyFormView, OnLanguageChangedListener {

    /**
     * Must be assigned before onCreate runs, because attachView is called there and reading an
     * unassigned lateinit throws.
     */
    lateinit var presenter: ReplyFormActions

    private var alreadyReplied = false
    /**
     * Turns true on the first setFormData call, so the keyboard-dismiss listeners are installed
     * only once.
     */
    private val firstDataLoaded = AtomicBoolean(false)

    /**
     * Assigned in setupController, at the end of onCreate.
     */
    lateinit var controller: ReplyFormEpoxyController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply_torberel_form)
        presenter.attachView(this)

        setupToolbar(Translation.reply.title)

        // The message is read under the key of Message's simple class name. If the extra is
        // missing, the activity finishes instead of setting up the presenter.
        val message = intent?.extras?.getParcelable<Message>(Message::class.java.simpleName)
        if (message == null) {
            finish()
        } else {
            presenter.setup(message)
        }

        setupController()
    }

    /**
     * Only the toolbar title is refreshed here; the form texts change on the next setFormData.
     */
    override fun onLanguageChanged(locale: Locale) {
        findViewById<AppToolbar>(ViewIds.toolbar).setTitle(Translation.reply.title)
    }

    override fun setFormData(
        inputs: List<FormInput>,
        outputs: Map<String, String>,
        errors: Map<String, String>,
        enableForm: Boolean,
        sendAfterSet: Boolean
    ) {
        controller.setData(inputs, outputs, errors, enableForm)

        // compareAndSet returns true only for the first caller, so the tree walk below runs once
        // per activity instance. Views added to the list later get no listener.
        if (firstDataLoaded.compareAndSet(false, true)) {
            findViewById<EpoxyRecyclerView>(ViewIds.epoxyController).run {

                installKeyboardDismiss(this)
            }
        }
        // showAlreadyRepliedDialog sets alreadyReplied, so this dialog appears at most once per
        // activity instance even if later calls pass sendAfterSet as true.
        if (sendAfterSet && !alreadyReplied) {
            showAlreadyRepliedDialog()
        }
    }


    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    // Hides the keyboard when anything other than a text field is touched
    private fun installKeyboardDismiss(view: View) {
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so the view still handles its own
            // clicks and scrolling after the keyboard is hidden.
            view.setOnTouchListener { _, _ ->
                hideKeyboard(); false
            }
        }
        // The recursion reaches every descendant present at this moment, so containers nested
        // inside list rows also get the listener.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                installKeyboardDismiss(innerView)
            }
        }
    }

    private fun setupController() {
        controller = ReplyFormEpoxyController()
        controller.apply {
            setCallback(callback = ReplyFormEpoxyController.ReplyFormCallback(
                { url ->
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    // Checking resolveActivity first avoids starting an intent that no app can
                    // handle; with no matching app, the tap does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        ContextCompat.startActivity(this@TorberelReplyFormActivity, intent, null)
                    }
                },
                presenter::onCheckChange,
                this@TorberelReplyFormActivity::showDatePicker,
                this@TorberelReplyFormActivity::showTimePicker,
                presenter::onValueChanged,
                presenter::submit
            ))
            // The form starts empty and disabled until the presenter supplies data.
            setData(null, null, null, false)
        }

        findViewById<EpoxyRecyclerView>(ViewIds.epoxyController).apply {
            setController(controller)
            addItemDecoration(DividerDecoration(
                ContextCompat.getDrawable(this@TorberelReplyFormActivity, R.drawable.shape_divider)!!,
                16,
                ContextCompat.getColor(this@TorberelReplyFormActivity, R.color.darkGreyBlue15)
            ))
        }
    }

    private fun setupToolbar(title: String) {
        findViewById<AppToolbar>(ViewIds.toolbar).setNavigationIcon(R.drawable.ic_red_close)
        findViewById<AppToolbar>(ViewIds.toolbar).setTitle(title)
        findViewById<AppToolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun showDatePicker(field: String, date: Date?) {
        val calendar = GregorianCalendar().apply {
            // A null date opens the picker at the current moment.
            time = date ?: Date()
        }
        val dialog = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            { _, year, month, day ->
                calendar.set(year, month, day)
                // The set call above replaces only year, month and day, so the time of day from
                // calendar is kept. Months are zero-based as in Calendar, so picking 5 March gives
                // month 2.
                val newDate = calendar.time
                presenter.onDateChanged(field, newDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.setTitle(Translation.reply.datePickerCaption)
        dialog.show()
    }

    private fun showAlreadyRepliedDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(Translation.reply.alreadyRepliedMsg)
        alertDialog.setTitle(Translation.reply.alreadyRepliedHeader)
        alertDialog.setPositiveButton(
            Translation.defaultSection.ok
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        alertDialog.create().show()
        // This flag blocks later repeats of the dialog from setFormData.
        alreadyReplied = true
    }

    private fun showTimePicker(field: String, date: Date?) {
        val calendar = GregorianCalendar().apply {
            time = date ?: Date()
        }
        val dialog = TimePickerDialog(
            this,
            R.style.DatePickerTheme,
            { _, hours, minutes ->
                calendar.set(Calendar.HOUR_OF_DAY, hours)
                calendar.set(Calendar.MINUTE, minutes)
                // Only hour and minute were replaced, so 3 May 14:30:45 with 09:15 picked becomes
                // 3 May 09:15:45. The true argument below selects 24-hour display.
                val newDate = calendar.time
                presenter.onDateChanged(field, newDate)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
        dialog.setTitle(Translation.reply.dateTimePickerCaption)
        dialog.setOnDismissListener { it.dismiss() }
        dialog.setOnCancelListener { it.dismiss() }
        dialog.show()
    }
}
