/*
 * Hosts a channel's content screen and decides what to show from the launching intent. onCreate
 * inflates the layout and hands this view to the injected presenter before any launch handling, so
 * presenter callbacks can reach it. A notification launch passes the notification extras to the
 * presenter. The presenter then calls back through the ChannelContentView methods to add a
 * fragment, start the ekey activity, toggle progress or show an error. Any other first launch goes
 * through openChannel, which picks a fragment from the parcelled Channel, the openDirectly flag
 * and the item id.
 */
package dk.torberel.app.presentation.ui.channels.screens.content

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.isStoreBox
import dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentFragment
import dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailFragment
import dk.torberel.app.presentation.ui.channels.components.content.web.WebContentFragment
import dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningFragment
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity
import app.presentation.common.putParcelableArgument
import app.presentation.common.putStringArgument
import app.presentation.common.toChannelBundle
import app.di.ResourceIds
import app.ui.binding.CoordinatorFrameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import progress.showProgress
import javax.inject.Inject

class ChannelContentActivity : ChannelContentComponentActivity(), ChannelContentView
{
    private lateinit var binding: CoordinatorFrameBinding
    companion object

    @Inject
    lateinit var presenter: ChannelContentPresenter

    // Used both as a presenter callback and by openChannel when a store box channel arrives with
    // an item id.
    override fun openStoreboxContent(channel: Channel, referenceData: String?) {
        addFragmentOnTop(ResourceIds.fragmentContainer, StoreboxContentFragment.newInstance(channel, referenceData), false)
    }

    override fun openChannelFragment(channel: Channel, notificationId: String?, referenceData: String?) {
        // Starts from the channel's bundle and adds the notification id and reference data only
        // when they are non-null, under the keys "notificationId" and "refdata".
        val b = channel.toChannelBundle()
        if (notificationId != null) b.putString("notificationId", notificationId)
        if (referenceData != null)b.putString("refdata", referenceData)

        // This fragment is added with its class simple name as the tag, while the other content
        // fragments go through addFragmentOnTop.
        supportFragmentManager.beginTransaction()
                .add(ResourceIds.fragmentContainer, ChannelOpeningFragment().apply { arguments = b }, ChannelOpeningFragment::class.java.simpleName)
                .commit()
    }

    override fun openWebPage(channel: Channel, notificationId: String?, referenceData: String?) {
        // The channel is keyed by the Channel class simple name, the same string openChannel uses
        // to read the intent extra.
        val fragment = WebContentFragment()
                .putParcelableArgument(Channel::class.simpleName!!, channel)
        if (notificationId != null)fragment.putStringArgument("notificationId", notificationId)
        // The reference data key here is "referenceData", not the "refdata" key used in
        // openChannelFragment.
        if (referenceData != null)fragment.putStringArgument("referenceData", referenceData)
        addFragmentOnTop(ResourceIds.fragmentContainer, fragment, false)
    }

    override fun openEkey(channel: Channel) {
        // Finishing removes this host, so the ekey activity takes its place instead of stacking on
        // top of it.
        startActivity(EkeyContentActivity.createIntent(this, channel))
        finish()
    }

    override fun setProgressVisible(enable: Boolean) {
        showProgress(enable)
    }

    // Both the OK button and any dismissal finish the activity, so the screen closes however the
    // dialog ends.
    override fun showErrorDialog() {
        MaterialAlertDialogBuilder(this)
                .setTitle(Translation.error.errorTitle)
                .setMessage(Translation.error.unknownError)
                .setPositiveButton(Translation.defaultSection.ok)
                {
                    _,_ -> finish()
                }
                .setOnDismissListener {
                    finish()
                }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = CoordinatorFrameBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        setContentView(rootView)
        presenter.onViewCreated(this)
        val openDirectly = intent.getBooleanExtra("openDirectly", false)
        val itemID = intent.getStringExtra("itemId")
        Logger.info("ChannelContentActivity: $openDirectly, $itemID")
        // Restored fragments are already present after recreation, so the launch is handled once.
        if (savedInstanceState != null) return
        // A notification launch takes precedence and ignores the openDirectly and channel extras.
        if (intent.getBooleanExtra("openFromNotification", false))
        {
            openFromNotification()
            return
        }
        openChannel(openDirectly, itemID)
    }

    private fun openChannel(openDirectly: Boolean, itemID: String?)
    {
        // Returns null when the intent carries no Channel, which sends the flow to the receipt
        // branch below.
        val channel = IntentCompat.getParcelableExtra(intent, Channel::class.java.simpleName, Channel::class.java)
        val receiptId = intent.getStringExtra("itemId")
        val detailsSenderId = intent.getStringExtra("tag")
        Logger.info("openChannel ($openDirectly): item $receiptId, tag $detailsSenderId channel $channel")
        if (channel != null)
        {
            // Without openDirectly, the opening fragment gets only the channel bundle, with no
            // item id or tag.
            if (!openDirectly)
            {
                supportFragmentManager.beginTransaction()
                        .add(ResourceIds.fragmentContainer, ChannelOpeningFragment().apply { arguments = channel.toChannelBundle() }, ChannelOpeningFragment::class.java.simpleName)
                        .commit()
                return
            }
            // A blank item id counts as missing, so the presenter chooses what to show for the
            // channel.
            if (!itemID.isNullOrBlank())
            {
                // Check if channel is Storebox
                if (channel.isStoreBox()) openStoreboxContent(channel, itemID)
                else openWebContent(channel, itemID, detailsSenderId?: "")
            }
            else
            {
                presenter.showChannel(channel)
            }
        }
        else
        {
            // With no channel, the "itemId" extra is treated as a receipt id for the store box
            // detail; if both are missing, nothing is added.
            if (receiptId != null)
            {
                addFragmentOnTop(
                        ResourceIds.fragmentContainer,
                        StoreboxDetailFragment().putStringArgument("StoreboxReceipt", receiptId),
                        false
                )
            }
        }
    }

    fun openWebContent(channel: Channel, itemId: String, tag: String)
    {
        addFragmentOnTop(ResourceIds.fragmentContainer,
                WebContentFragment()
                        .putParcelableArgument(Channel::class.simpleName!!, channel)
                        .putStringArgument("itemId", itemId)
                        .putStringArgument("tag", tag)
            ,false)
    }

    private fun openFromNotification()
    {
        // Defaults to -999 when the extra is absent, the same fallback parseDeepLink uses for an
        // unparseable id.
        val itemId = intent.getIntExtra("notificationItemId", -999)
        val url = intent.getStringExtra("notificationReference")
        val notifidentifier = intent.getStringExtra("notificationId")
        presenter.onNotificationReceived(itemId, notifidentifier, url)
    }

    // For example, "base/42?reference=abc" with the baseUrl "base/" yields the item id 42 and the
    // reference "abc". A non-numeric id becomes -999, and a missing "reference=" part becomes
    // null.
    fun parseDeepLink(url: String, baseUrl: String) {
        val split = url.split(baseUrl)

        val params = split[1].split("?")
        val itemId = try{ params[0].toInt() } catch (e: Exception){ null }
        val reference = try{ params[1].split("reference=")[1] } catch (e: Exception){ null }
        presenter.onNotificationReceived(itemId ?: -999, null,  reference )
    }
}
