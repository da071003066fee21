/*
 * Renders one message action as a labelled button, using an Action read from the fragment
 * arguments in onViewCreated. A tap goes through showConsent: when the action carries consent
 * text, a dialog must be accepted before the presenter's handleAction runs, and otherwise it runs
 * at once. The overridden view methods turn results into system intents. vCard and calendar text
 * are written to a cache file and shared through a FileProvider URI, email goes to a mailto
 * chooser and numbers to the dialer. Links open either ChannelContentActivity, for the app's own
 * channel scheme, or an ACTION_VIEW.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider

import config.AppConfig

import dk.torberel.app.databinding.FragmentMessageActionButtonComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ActionConsent
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity

import app.presentation.common.intentBuilder


import java.io.File
import java.io.FileWriter
import java.io.Writer

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import timber.log.Timber

import androidx.core.os.BundleCompat

import app.di.LayoutIds

import app.viewbinding.viewBinding

class MessageActionButtonFragment : ButtonActionFragment(LayoutIds.fragmentMessageActionButtonComponent), MessageActionButtonView
{
    // Must be assigned before onViewCreated, which calls presenter.onViewCreated(this); otherwise
    // a lateinit access exception is thrown.
    lateinit var presenter: MessageActionButton

    // Its urlScheme decides in openLink and openChannel which links stay inside the app, so it
    // must be set before any link is opened.
    lateinit var appConfig: AppConfig

    private val binding by viewBinding(FragmentMessageActionButtonComponentBinding::bind)

    // Writes the content to a temporary cache file and returns a content URI for sharing it
    private fun writeTempFile(content: String): Uri?
    {

        // Returns null when the fragment has no context, in which case showVCard and showCalendar
        // do nothing.
        context?.applicationContext?.let { context ->
            val path: File = context.cacheDir
            // Every call reuses the same file name, and the false append flag truncates it, so
            // only the latest content is kept.
            val letDirectory = File(path, "/temp.fil")
            val writer: Writer = FileWriter(letDirectory, false)
            writer.write(content)
            writer.flush()
            writer.close()
            // The authority must match a FileProvider declared for the app with the cache
            // directory among its paths, or getUriForFile throws IllegalArgumentException.
            val contentUri = FileProvider.getUriForFile(context, "com.torberel.activities.fileprovider", letDirectory)
            return contentUri
        }
        return null
    }

    private fun openChannel(link: String)
    {
        val itemId = link.substringAfter("${appConfig.urlScheme}://channels/").substringBefore("?").toInt()
        var reference: String? = null
        if (link.contains("reference="))
        {
            // Keeps everything after the first "reference=", so the example yields "abc", but any
            // later parameters would stay in the string too.
            reference = link.substringAfter("reference=")
        }
        // Nothing starts when the fragment has no host activity.
        baseActivity?.let { activity ->
            val builder = activity.intentBuilder()
                .setTargetActivity(ChannelContentActivity::class.java)
                .putBoolean("openFromNotification", true)
                .putInt("notificationItemId", itemId)

            if (reference != null)
            {
                builder.putString("notificationReference", reference)
            }
            builder.start()
        }
    }

    private fun launchView(link: String)
    {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        // The URI scheme picks the receiving app, and startActivity throws
        // ActivityNotFoundException when none handles it.
        viewIntent.data = Uri.parse(link)
        startActivity(viewIntent)
    }

    // Asks for consent before performing the action when the action requires it
    private fun showConsent(action: Action, fragment: MessageActionButtonFragment, view: View)
    {
        val consent = action.consent
        // dialog is null both when there is no consent and when the fragment has no context; in
        // either case the action runs immediately below.
        val dialog = if (consent != null)
        {
            Timber.d("Show Consent: ${consent.text}")
            fragment.context?.let { ctx ->
                MaterialAlertDialogBuilder(ctx)
                    .setTitle(Translation.memoactions.consentDialogTitle)
                    .setMessage(consent.text)
                    .setNegativeButton(Translation.memoactions.consentDialogNegativeBtn, DialogInterface.OnClickListener { dialog, which -> dismissConsent(dialog, which)
                    })
                    .setPositiveButton(Translation.memoactions.consentDialogPositiveBtn, DialogInterface.OnClickListener { dialog, which ->
                        onPositiveClick(
                        fragment,
                        action,
                        dialog,
                        which
                    )
                    }).apply {
                        val url = consent.url
                        // The link button is added only for a non-blank url, which is what keeps
                        // the !! in onLinkClick from failing.
                        if (!url.isNullOrBlank())
                        {
                            setNeutralButton(Translation.memoactions.consentDialogLinkBtn, DialogInterface.OnClickListener { dialog, which ->
                                onLinkClick(
                                    fragment,
                                    consent,
                                    dialog,
                                    which
                                )
                            })
                        }
                    }
                    .show()
            }
        }
        else
        {
            null
        }

        if (dialog == null)
        {
            Timber.d("Don't show Consent")
            fragment.presenter.handleAction(action)
        }
    }

    private fun dismissConsent(di: DialogInterface, i: Int)
    {
        di.dismiss()
    }

    private fun onPositiveClick(
        fragment: MessageActionButtonFragment,
        action: Action,
        di: DialogInterface,
        i: Int
    )
    {
        // The negative button only dismisses, so reaching handleAction requires this positive
        // path.
        di.dismiss()
        fragment.presenter.handleAction(action)
    }

    private fun onLinkClick(
        fragment: MessageActionButtonFragment,
        consent: ActionConsent,
        di: DialogInterface,
        i: Int
    )
    {
        // The link goes through openLink, so a channel link opens in the app; the action itself is
        // not run.
        fragment.openLink(consent.url!!)
    }

    override fun showVCard(vcard: String)
    {
        val contentUri: Uri? = writeTempFile(vcard)
        if (contentUri != null)
        {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(contentUri, "text/x-vcard")
            // The read grant lets the chosen viewer open the FileProvider URI without holding its
            // own permission on it.
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(viewIntent, "Contacts"))
        }
    }

    fun showAction(action: Action)
    {
        val label = action.label
        binding.subtitleText.text = label

        // A null description hides the text view instead of leaving it empty.
        if (action.description != null)
        {
            binding.actionDescriptionTv.text = action.description
        }
        else
        {
            binding.actionDescriptionTv.visibility = View.GONE
        }
        binding.button.text = action.text
        // Every tap goes through showConsent, which receives this fragment so the dialog callbacks
        // reach its presenter.
        binding.button.setOnClickListener { view -> showConsent(action, this, view) }

        // A disabled action greys out all three views, and the disabled button ignores taps.
        binding.subtitleText.isEnabled = action.enabled
        binding.actionDescriptionTv.isEnabled = action.enabled
        binding.button.isEnabled = action.enabled
    }

    override fun showCalendar(ics: String)
    {
        // The caller passes only inner components, such as a VEVENT block; they are wrapped in a
        // VCALENDAR version 2.0 envelope with CRLF line breaks.
        val contentUri: Uri? = writeTempFile("BEGIN:VCALENDAR\r\nVERSION:2.0\r\n" + ics + "\r\nEND:VCALENDAR\r\n")
        if (contentUri != null)
        {
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.setDataAndType(contentUri, "text/calendar")
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(viewIntent, "Calendar"))
        }
    }

    override fun sendEmail(address: String, subject: String?, content: String?)
    {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: limits the chooser to email apps, and the recipient
        // goes in EXTRA_EMAIL as an array.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        if (subject != null)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (content != null)
            emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        startActivity(Intent.createChooser(emailIntent, "E-Mail"))
    }

    override fun openLink(url: String)
    {
        // Only links starting with the configured scheme followed by "://channels" stay in the
        // app; all others go to launchView.
        if (url.startsWith("${appConfig.urlScheme}://channels"))
        {
            openChannel(url)
        }
        else
        {
            launchView(url)
        }
    }

    override fun dialNumber(number: String)
    {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        dialIntent.data = Uri.parse("tel:$number")
        startActivity(dialIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached to this view before showAction fills in the button.
        this.presenter.onViewCreated(this)

        // The Action is read under its simple class name as the key; if it is missing, the button
        // is left unset.
        arguments?.let { args ->
            BundleCompat.getParcelable(args, Action::class.java.simpleName, Action::class.java)?.let { action ->
                showAction(action)
            }
        }
    }
}
