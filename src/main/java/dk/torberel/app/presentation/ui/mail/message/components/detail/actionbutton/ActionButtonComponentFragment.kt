/*
 * Renders a message's actions as a vertical list of inflated rows, one row per action. After
 * onViewCreated, the presenter calls showActionButtons. If the fragment arguments hold an action
 * array under "attachmentdata", that array is used instead of the presenter's list. A row whose
 * action code is "AFTALE" (any case) shows a button that opens a calendar insert using the
 * UTC-parsed reservation times. Any other row opens its entryPointUrl when tapped. Each row's
 * reply line puts a formatted time in place of "[time]". Failing intents show a toast instead.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton

import app.di.LayoutIds
import app.di.ResourceIds
import app.viewbinding.viewBinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.BundleCompat
import androidx.core.view.isVisible

import dk.torberel.app.databinding.FragmentActionbuttonComponentBinding
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.ngdp.NgdpAction

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class ActionButtonComponentFragment : BaseActionButtonFragment(LayoutIds.actionButtonComponent), ActionButtonComponentView {
    companion object

    @Inject
    lateinit var presenter: ActionButtonComponentPresenter

    @Inject
    lateinit var torberelFormatter: Formatter

    private val binding by viewBinding(FragmentActionbuttonComponentBinding::bind)

    /**
     * Codes match without regard to case, and an unmatched or null code gives null.
     * createActionView only calls this for calendar rows.
     */
    private fun getButtonText(type: String?): String? {
        return when (type?.uppercase()) {
            "AFTALE" -> Translation.memoactions.calendarBtn
            "SOMEACTIONCODE" -> "_TEST"
            else -> null
        }
    }

    /**
     * The 'Z' is a literal, and the time is read in UTC. Null
     * or unparsable input yields null.
     */
    private fun parseDate(date: String?): Date? {
        return try {
            // A new formatter is built on every call. A null date makes parse throw, and the catch
            // turns that into null.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Every occurrence of replacementText, matched ignoring case, is replaced with the formatter's
     * rendering of the date. A null date, or any exception while formatting, gives null.
     */
    private fun formatTimeText(date: Date?, baseText: String, replacementText: String): String? {
        return try {
            date?.let { baseText.replace(replacementText, torberelFormatter.formatDateTime(it), true) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Calendar actions take their time from the reservationEndTime string, parsed as UTC. Other
     * actions use actionEndTime, which is already a Date.
     */
    private fun buildReplyText(item: NgdpAction): String? {
        return when (item.actionCode?.uppercase()) {
            "AFTALE" -> formatTimeText(parseDate(item.reservationEndTime), Translation.memoactions.calendarReply, "[time]")
            else -> formatTimeText(item.actionEndTime, Translation.memoactions.replyText, "[time]")
        }
    }

    /**
     * A null label falls back to the empty string, so the title view is always set to some text.
     */
    private fun getActionTitle(data: NgdpAction): String {
        return when (data.actionCode?.uppercase()) {
            "AFTALE" -> Translation.memoactions.calendarTitle
            else -> data.label ?: ""
        }
    }

    private fun createActionView(layoutInflater: LayoutInflater, item: NgdpAction): View {
        // The container is passed only for layout params and the view is not attached here,
        // because showActionButtons adds it.
        val view = layoutInflater.inflate(LayoutIds.actionButtonItem, binding.actionButtonLl, false)
        val isCalendar = item.actionCode?.uppercase() == "AFTALE"
        val button = view.findViewById<Button>(ResourceIds.actionButton)
        val text = view.findViewById<TextView>(ResourceIds.actionReplyText)
        // The icon and the button are mutually exclusive: calendar rows show only the button, and
        // other rows show only the icon.
        view.findViewById<ImageView>(ResourceIds.actionIcon)?.visibility = if (isCalendar) View.GONE else View.VISIBLE
        button?.visibility = if (isCalendar) View.VISIBLE else View.GONE
        if (isCalendar) {
            button?.text = getButtonText(item.actionCode)
            button?.setOnClickListener { addToCalendar(item) }
        } else {
            // For non-calendar rows the whole row is clickable. Calendar rows get no row listener,
            // only the button one.
            view.setOnClickListener { openUrl(item.entryPointUrl) }
        }
        view.findViewById<TextView>(ResourceIds.actionTitle).let { it?.text = getActionTitle(item) }
        val replyText = buildReplyText(item)
        text?.text = replyText
        // The reply line is hidden when its text is null or blank, for example when the end time
        // fails to parse.
        text?.isVisible = !replyText.isNullOrBlank()
        return view
    }

    private fun openUrl(url: String?) {
        try {
            // A null or unusable URL, or having no app that handles the intent, throws here and
            // ends in the toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            showUnknownError()
        }
    }

    private fun addToCalendar(item: NgdpAction) {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.data = CalendarContract.Events.CONTENT_URI
            intent.putExtra(CalendarContract.Events.TITLE, item.reservationAbstract)
            intent.putExtra(CalendarContract.Events.ORGANIZER, item.organizerMail)
            intent.putExtra(CalendarContract.Events.DESCRIPTION, item.description + " \n\n " + item.organizerName + " \n " + item.organizerMail)
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, item.location)
            // Begin and end are epoch milliseconds taken from the reservation times, parsed as
            // UTC.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseDate(item.reservationStartTime)?.time)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseDate(item.reservationEndTime)?.time)
            startActivity(intent)
        } catch (e: Exception) {
            showUnknownError()
        }
    }

    private fun showUnknownError() {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), Translation.error.unknownError, Toast.LENGTH_LONG).show()
    }

    override fun showActionButtons(data: List<NgdpAction>) {
        // Actions passed in the fragment arguments take precedence over the given data
        @Suppress("UNCHECKED_CAST")
        val actionButtons = (arguments?.let { BundleCompat.getParcelableArray(it, "attachmentdata", NgdpAction::class.java) }?.toList() as List<NgdpAction>?) ?: data
        // Old rows are cleared first, so repeated calls replace the list rather than append to it.
        // An empty list hides the container.
        binding.actionButtonLl.removeAllViews()
        binding.actionButtonLl.isVisible = actionButtons.isNotEmpty()
        val layoutInflater = LayoutInflater.from(context)
        for (action in actionButtons)
            binding.actionButtonLl.addView(createActionView(layoutInflater, action))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the view binding is ready, because the presenter responds by
        // calling showActionButtons straight away.
        presenter.onViewCreated(this)
    }
}
