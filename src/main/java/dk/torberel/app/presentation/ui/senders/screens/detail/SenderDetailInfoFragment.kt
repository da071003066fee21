/*
 * Shows a sender's description, address, website and phone on a detail screen, and turns each row
 * into a tap that hands off to another app. The address, website and phone rows start hidden in
 * onViewCreated. Once arguments are set, a coroutine tied to the resumed state reads the Sender
 * from them and calls the bind methods, each of which fills its row, attaches a click listener and
 * decides whether the row shows. Click handlers build an implicit intent and start it only when
 * some activity can resolve it, so a tap with no handler does nothing.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.os.BundleCompat
import databinding.FragmentSenderDetailInformationBinding
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.Address
import dk.torberel.app.domain.models.shared.Description
import dk.torberel.app.domain.models.shared.Link
import kotlinx.coroutines.launch
import logging.Logger
import app.di.LayoutIds
import app.viewbinding.viewBinding

class SenderDetailInfoFragment : SenderDetailFragmentBase() {
    /**
     * The binding is usable only while the view exists, so every bind method depends on running
     * after view creation.
     */
    private val binding by viewBinding(FragmentSenderDetailInformationBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_sender_detail_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These rows start hidden so nothing empty shows before the sender is bound.
        binding.senderInfoAdressLL.isVisible = false
        binding.senderInfoWebsiteLL.isVisible = false
        binding.senderInfoPhoneLL.isVisible = false
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The block runs again each time the fragment reaches RESUMED, so each bind method must be
        // repeatable; they overwrite text and listeners rather than adding to them.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The sender is stored under its qualified class name
                val sender = arguments?.let {
                    BundleCompat.getParcelable(it, Sender::class.qualifiedName, Sender::class.java)
                }

                sender?.senderDescription?.let { bindDescription(it) }

                // bindAddress returns Unit, which is not null, so addressBound is true whenever
                // senderAddress is non-null; bindAddress then sets that row's visibility itself.
                val addressBound = sender?.senderAddress?.let { bindAddress(it) } != null

                if (!addressBound) {
                    binding.senderInfoAdressLL.isVisible = false
                }

                // Website and phone are read from the address, so a sender without an address
                // hides both rows.
                bindLink(sender?.senderAddress?.link)
                bindPhone(sender?.senderAddress?.phone)
            }
        }
    }

    /**
     * Appends only non-blank text, adding a trailing newline unless newLine is false, and returns
     * the receiver so calls chain.
     */
    private fun StringBuilder.appendIfPresent(string: String?, newLine: Boolean = true): StringBuilder {
        if (string != null && string.isNotBlank()) {
            append(string)
            if (newLine)
                append('\n')
        }
        return this
    }

    private fun bindDescription(description: Description) {
        binding.senderInfoDescriptionTv.text = description.text
        // Without a link, the description row gets no click listener.
        description.link?.let { link ->
            binding.senderInfoDescriptionLL.setOnClickListener { openLink(link, this, it) }
        }
    }

    private fun openLink(link: Link, fragment: SenderDetailInfoFragment, it: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link.url)
        // resolveActivity returns null when no installed app handles the intent; startActivity
        // would throw in that case.
        if (intent.resolveActivity(it.context.packageManager) != null) {
            fragment.startActivity(intent)
        }
    }

    private fun bindLink(link: Link?) {
        if (link != null && link.url.isNotEmpty()) {
            val text = link.url
            binding.senderInfoWebsiteTv.text = text
            binding.senderInfoWebsiteLL.setOnClickListener { openUrl(text, this, it) }
            binding.senderInfoWebsiteLL.isVisible = true
        } else {
            binding.senderInfoWebsiteLL.isVisible = false
        }
    }

    private fun openUrl(text: String, fragment: SenderDetailInfoFragment, it: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(text)
        val context = fragment.context
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivity(intent)
        }
    }

    private fun bindPhone(phone: String?) {
        if (phone != null && phone.isNotBlank()) {
            binding.senderInfoPhoneTv.text = phone
            binding.senderInfoPhoneLL.setOnClickListener { dialPhone(phone, this, it) }
            binding.senderInfoPhoneLL.isVisible = true
        } else {
            binding.senderInfoPhoneLL.isVisible = false
        }
    }

    private fun dialPhone(phone: String, fragment: SenderDetailInfoFragment, it: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        intent.data = Uri.parse("tel:$phone")
        val context = fragment.context
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivity(intent)
        }
    }

    private fun bindAddress(address: Address) {
        val city = StringBuilder()
        // A zip of "2100" and city "X" give "2100 X"; if both are missing the result is " ", which
        // the next appendIfPresent drops as blank.
        city.appendIfPresent(address.zipCode, false).append(" ").appendIfPresent(address.city, false)

        val combined = StringBuilder()
        // Each present part goes on its own line, for example "Name\nStreet 1\n2100 X\n".
        combined.appendIfPresent(address.name).appendIfPresent(address.addressLine1).appendIfPresent(address.addressLine2).appendIfPresent(city.toString())

        Logger.d("Address: $combined")
        // The same parts are joined for a map search, for example "Name, Street 1, X, 2100", then
        // encoded into a geo URI whose 0,0 coordinates leave the place to the query.
        val query = listOf(address.name, address.addressLine1, address.addressLine2, address.city, address.zipCode)
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
        val searchString = "geo:0,0?q=${Uri.encode(query)}"

        binding.senderInfoAddressTv.text = combined.toString()

        binding.senderInfoAdressLL.setOnClickListener { openMap(searchString, this, it) }
        // The row hides when every part is blank, even though its listener is set.
        binding.senderInfoAdressLL.isVisible = combined.isNotBlank()
    }

    private fun openMap(searchString: String, fragment: SenderDetailInfoFragment, it: View) {
        val gmmIntentUri = Uri.parse(searchString)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricts the intent to one maps package; if that package is absent, resolveActivity
        // returns null and the tap does nothing.
        mapIntent.setPackage("com.google.android.apps.maps")
        val context = fragment.context
        if (context != null && mapIntent.resolveActivity(context.packageManager) != null) {
            fragment.startActivity(mapIntent)
        }
    }

}
