/*
 * Renders the home screen for HomePresenter2. The presenter pushes messages, channels, per-channel
 * controls, the NGDP information box and wallet credential ids into this view. The fragment turns
 * them into message rows, channel cards and a Compose wallet card, and sends taps on to activities
 * or main sections. The presenter is attached in onViewCreated and is told about screen visibility
 * in onResume and onPause. Channel cards are inflated by showChannels and tagged with their id, so
 * showChannelControl and showChannelError can only reach channels that were already rendered.
 * Wallet ids pass through an asynchronous classification into credentialIds, knownCredentialIds
 * and walletReady, and setupWalletCard reads these to choose between a credential list and a
 * status card.
 */
package dk.torberel.app.presentation.ui.home.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daimajia.swipe.SwipeLayout
import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentHomeBinding
import app.ui.binding.SwipeItemBinding
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.home.Control
import dk.torberel.app.domain.models.home.Item
import dk.torberel.app.domain.models.home.ItemType
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.torberel.app.domain.models.notification.ChannelData
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.injection.WalletClient
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragment
import dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.main.SectionSelectionListener
import dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity
import channelitems.ChannelItemController
import channelitems.FilesChannelItem
import channelitems.ImagesChannelItem
import channelitems.MessagesChannelItem
import channelitems.NewsChannelItem
import channelitems.NotificationsChannelItem
import channelitems.ReceiptsChannelItem
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.feature.wallet.credential.CredentialActivity
import dk.torberel.feature.wallet.issuance.IssuanceActivity
import dk.torberel.feature.wallet.issuance.IssuanceScope
import dk.torberel.feature.wallet.validation.WalletValidationActivity
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import navigation.ActivityStarter
import theme.AppTheme
import timber.log.Timber
import app.viewbinding.viewBinding
import verification.VerificationComponentFragment
import walletcard.WalletCardState
import walletcard.WalletCredentialsSection
import walletcard.WalletStatusCard

class HomeFragment : BaseHomeFragment(R.layout.fragment_home), HomeView {
    companion object {
        /**
         * Lives in the companion, so one value is shared by every HomeFragment instance; onResume
         * resets it to false on each resume.
         */
        private var autoStartFlag: Boolean = false
        /**
         * Caps how many message rows renderMessages adds to the home mail list.
         */
        private const val MAX_VISIBLE_ITEMS = 4

        // Set through the app's BusyView (FeatureFlagsImpl) when the home content is to be reloaded
        var refreshNeeded = false

        fun setAutoStartFlag(value: Boolean) {
            autoStartFlag = value
        }
    }
    /**
     * Set by refreshWalletCredentialTypes to true when at least one checked credential id has no
     * record in the passport store. Together with a non-empty credentialIds and the NGDP_NO_TOKEN
     * box, it makes resolveWalletCardState return NGDP_LOGIN_REQUIRED.
     */
    private var walletReady = false
    /**
     * Both flags start false and are cleared again only by the pull-to-refresh listener;
     * hideRefreshingIfDone stops the spinner once both the mail and the channel callbacks have
     * arrived.
     */
    private var mailLoaded = false
    private var channelsLoaded = false
    /**
     * Kept after showNgdpInformationBox returns because resolveWalletCardState depends on the last
     * box type shown.
     */
    private var ngdpInfoBoxType: NgdpInformationBoxType = NgdpInformationBoxType.NONE
    /**
     * Holds the ids given by showWalletCredentials and is later replaced by a reordered copy;
     * refreshWalletCredentialTypes compares references against it to drop stale results.
     */
    private var credentialIds: List<String> = emptyList()
    /**
     * The ids from credentialIds that were classified as age credentials; the Compose section and
     * determineIssuanceVariant both read it.
     */
    private var knownCredentialIds: Set<String> = emptySet()
    private var walletAdapter: MessageAdapter? = null
    /**
     * Filled by showChannelControl and cleared in showChannels; a key already present makes later
     * controls for that channel be ignored.
     */
    private val channelItems = mutableMapOf<Int, ChannelItemController>()  // Track channels by ID for easy access
    /**
     * Reassigned for every row that addMessageRow inflates, so after rendering it holds the
     * binding of the last row.
     */
    private lateinit var homeMessageBinding: SwipeItemBinding

    /**
     * A stored access token is required only when the wallet is enabled in AppConfig; a null or
     * blank token sends the user to the NGDP login instead. With the wallet disabled, the issuance
     * screen opens directly.
     */
    private fun startWalletIssuance(variant: IssuanceScope?) {
        if (appConfig.isWalletEnabled()) {
            val token = digstAccessTokenManager.getStoredAccessToken()
            if (token.isNullOrBlank()) {
                navigateToNgdpLogin()
                return
            }
        }
        startActivity(IssuanceActivity.createIntent(requireContext(), variant))
    }

    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Created on first access, which needs an attached context. updateNotificationBadge attaches
     * and detaches this same drawable, so its number is updated in place.
     */
    private val lazyBadgeController: BadgeDrawable by lazy {
        createBadgeController()
    }

    private fun createBadgeController(): BadgeDrawable {
        return BadgeDrawable.create(requireContext()).apply {
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.badge_background)
        }
    }

    @Inject
    lateinit var presenter: HomePresenter2

    @Inject
    lateinit var torberelFormatter: Formatter

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var walletClient: WalletClient

    @Inject
    lateinit var passportPersistenceClient: PassportCredentialStore

    @Inject
    lateinit var digstAccessTokenManager: DigstAccessTokenManager

    /**
     * Finds the channel's view by tag, so only channels inflated by addPinnedChannelViews can
     * receive a control; for any other channel it returns without doing anything. A channel id
     * that already has a controller is skipped and not updated. When no controller type matches
     * the control, the shimmer is still swapped for the bare content so the card does not stay in
     * its loading state.
     */
    override fun showChannelControl(channel: Channel, control: Control?) {
        val view = findChannelView(channel.id) ?: return
        if (channelItems.containsKey(channel.id)) {
            Timber.d("Already instantiated should update")
            return
        }
        val channelItem = createChannelItem(channel, control, view)
        if (channelItem != null) {
            // The controller is initialized before it is registered and before loading is switched
            // off.
            channelItem.initialize()
            channelItems[channel.id] = channelItem
            channelItem.setLoading(false)
        } else {
            view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)?.isVisible = false
            view.findViewById<LinearLayout>(R.id.channelContentLl)?.isVisible = true
        }
    }

    /**
     * Shows the logo and the error text in place of the shimmer. channelItems is left untouched,
     * so a later showChannelControl for the same channel can still create a controller.
     */
    override fun showChannelError(channel: Channel, text: String) {
        val view = findChannelView(channel.id) ?: return
        view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)?.isVisible = false
        view.findViewById<LinearLayout>(R.id.channelContentLl)?.isVisible = true
        view.findViewById<ImageView>(R.id.logoIv)?.isVisible = true
        view.findViewById<TextView>(R.id.errorTv)?.text = text
        view.findViewById<TextView>(R.id.errorTv)?.isVisible = true
    }

    override fun onChannelsLoaded() {
        channelsLoaded = true
        hideRefreshingIfDone()
    }

    override fun onMailLoaded() {
        mailLoaded = true
        hideRefreshingIfDone()
    }

    /**
     * Example: after a pull-to-refresh clears both flags, onMailLoaded alone leaves the spinner
     * running, and the following onChannelsLoaded stops it.
     */
    private fun hideRefreshingIfDone() {
        if(channelsLoaded && mailLoaded) {
            binding.refreshLayout?.let { v ->
                if(v.isRefreshing()) {
                    v.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Passes the channel id, the channel reference and the notification id as extras, so
     * ChannelContentActivity can open that notification.
     */
    override fun openNotification(data: NotificationOverviewItem) {
        baseActivity?.let {
            ActivityStarter(it)
                .activity(ChannelContentActivity::class.java)
                .putBoolean("openFromNotification", true)
                .putInt("notificationItemId", data.channel.id)
                .putString("notificationReference", data.channel.reference)
                .putString("notificationId", data.id)
                .start()
        }
    }

    override fun openChannelNotification(data: ChannelData) {
        // An id of -999 goes to the Channels section instead of a specific channel. In the other
        // branch a null reference is sent as an empty string.
        if(data.id == -999) {
            navigateToSection(MainSection.Channels)
        }
        else {
            baseActivity?.let {
                ActivityStarter(it)
                    .activity(ChannelContentActivity::class.java)
                    .putBoolean("openFromNotification", true)
                    .putInt("notificationItemId", data.id)
                    .putString("notificationReference", data.reference ?: "")
                    .start()
            }
        }
    }

    /**
     * An empty list goes to the empty state, which uses the verified or the unverified texts;
     * otherwise up to MAX_VISIBLE_ITEMS rows are rendered.
     */
    override fun showMessages(messages: List<Message>, verifiedUser: Boolean) {
        if (messages.isEmpty()) {
            showMessagesEmptyState(messages.isEmpty(), verifiedUser)
        } else {
            renderMessages(messages, verifiedUser)
        }
    }

    /**
     * Rebuilds the channel area from scratch. Existing channel views and controllers are dropped,
     * so controls must be delivered again through showChannelControl after this call.
     */
    override fun showChannels(channels: List<Channel>) {
        // Clear existing views and controllers
        binding.channelsSection.channelsContentLL.removeAllViews()
        channelItems.clear()

        // Separate pinned and unpinned
        val pinned = mutableListOf<Channel>()
        val unpinned = mutableListOf<Channel>()

        // A channel counts as pinned only when both nullable flags are true; null or false in
        // either flag puts it in the grid of unpinned channels.
        channels.forEach { channel ->
            if (channel.pinned == true && channel.supportPinned == true) {
                pinned.add(channel)
            } else {
                unpinned.add(channel)
            }
        }

        // Render pinned channels
        addPinnedChannelViews(pinned)

        // Render unpinned channels
        showUnpinnedChannels(unpinned)
        // The teaser uses the total number of channels, pinned and unpinned together.
        updateChannelTeaser(channels.size)
    }

    /**
     * Each when below is used as an expression over the enum, so a new NgdpInformationBoxType
     * value will not compile until every when handles it. The primary button is hidden for NONE
     * and NGDP_OPERATIONS_ISSUE, and the secondary button only for NONE. Both buttons report to
     * the presenter with the type, passing true for the primary button and false for the secondary
     * one.
     */
    override fun showNgdpInformationBox(type: NgdpInformationBoxType) {
        ngdpInfoBoxType = type
        binding.ngdpInfoPrimaryBtn?.setOnClickListener { presenter.handleNgdpInfoBoxAction(true, type) }
        binding.ngdpInfoSecondaryBtn?.setOnClickListener { presenter.handleNgdpInfoBoxAction(false, type) }
        binding.ngdpInfoPrimaryBtn?.isVisible = when (type) {
            NgdpInformationBoxType.NONE,
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> false
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION,
            NgdpInformationBoxType.NGDP_NO_TOKEN,
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE,
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP,
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP,
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> true
        }
        binding.ngdpInfoPrimaryBtn?.text = when (type) {
            NgdpInformationBoxType.NONE,
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> ""
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION -> Translation.home.profileInfoReminderGoToProfileBtn
            NgdpInformationBoxType.NGDP_NO_TOKEN -> Translation.start.logonButton
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE -> Translation.defaultSection.retry
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP -> Translation.profile.ngdpReadMoreBtn
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP -> Translation.profile.ngdpYesPlease
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> Translation.profile.ngdpYesPlease
        }
        binding.ngdpInfoSecondaryBtn?.isVisible = when (type) {
            NgdpInformationBoxType.NONE -> false
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION,
            NgdpInformationBoxType.NGDP_NO_TOKEN,
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE,
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE,
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP,
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP,
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> true
        }
        binding.ngdpInfoSecondaryBtn?.text = when (type) {
            NgdpInformationBoxType.NONE -> ""
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION -> Translation.defaultSection.ok
            NgdpInformationBoxType.NGDP_NO_TOKEN -> Translation.defaultSection.ok
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE -> Translation.defaultSection.ok
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> Translation.defaultSection.ok
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP -> Translation.defaultSection.ok
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP -> Translation.pendingregistrations.askLaterButton
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> Translation.pendingregistrations.askLaterButton
        }
        binding.ngdpInfoTitleTv?.text = when (type) {
            NgdpInformationBoxType.NONE -> ""
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION -> Translation.home.profileInfoReminderTitle
            NgdpInformationBoxType.NGDP_NO_TOKEN -> Translation.home.ngdpConnectTitle
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE -> Translation.home.ngdpConnectionIssuesTitle
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> Translation.home.ngdpOperationIssuesTitle
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP -> Translation.preNgdp.thanksTitle
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP -> Translation.preNgdp.giveConsentTitle
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> Translation.home.ngdpGiveConsentTitle
        }
        binding.ngdpInfoMessageTv?.text = when (type) {
            NgdpInformationBoxType.NONE -> ""
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION -> Translation.home.profileInfoReminderMessage
            NgdpInformationBoxType.NGDP_NO_TOKEN -> Translation.home.ngdpConnectMessage
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE -> Translation.home.ngdpConnectionIssuesMessages
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> Translation.home.ngdpOperationIssuesMessage
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP -> Translation.preNgdp.thanksMessage
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP -> Translation.preNgdp.giveConsentMessage
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> Translation.home.ngdpGiveConsentMessage
        }

        // The box is shown for every type except NONE. The wallet card is then redrawn because
        // resolveWalletCardState reads the stored type.
        binding.ngdpInfoBox?.isVisible = type != NgdpInformationBoxType.NONE
        setupWalletCard()
    }

    override fun showProfileSection() {
        navigateToSection(MainSection.Profile)
    }

    override fun showChannelsProgress(show: Boolean) {
        binding.channelsSection.channelsProgress?.isVisible = show
    }

    override fun showMailProgress(show: Boolean) {
        binding.mailSection.mailProgress?.isVisible = show
    }

    /**
     * With hide false, the badge is attached with the presenter's count only when that count is
     * above zero; in every other case it is detached. Nothing happens while the activity or its
     * toolbar is missing. Calls without an argument use the default from the overridden
     * declaration.
     */
    override fun updateNotificationBadge(hide: Boolean) {
        baseActivity?.getToolbar()?.let {
            if(hide.not() && presenter.getNotificationCount() > 0) {
                lazyBadgeController.setNumber(presenter.getNotificationCount())
                BadgeUtils.attachBadgeDrawable(lazyBadgeController, it, R.id.menuNotifications)
            }
            else {
                BadgeUtils.detachBadgeDrawable(lazyBadgeController, it, R.id.menuNotifications)
            }
        }
    }

    override fun openCameraAuthentication() {
        CameraAuthenticationActivity.start(requireContext())
    }

    /**
     * Request code 1543 must match the check in onActivityResult, which forwards RESULT_OK to the
     * presenter as true.
     */
    override fun openNgdpLoginInfo() {
        startActivityForResult(Intent(requireContext(), NgdpLoginInfoActivity::class.java), 1543)
    }

    override fun navigateToNgdpLogin() {
        startActivity(Intent(context, NgdpLoginActivity::class.java))
    }

    override fun openWalletValidation(data: String) {
        Timber.d("Opening wallet validation from deeplink: %s", data)
        startActivity(WalletValidationActivity.createIntent(requireContext(), data))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are passed only to the superclass.
        if(requestCode == 1543) {
            presenter.onNgdpLoginInfoResult(resultCode == Activity.RESULT_OK)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showWrongUserNotificationDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(Translation.home.wrongUserNotificationOpenedTitle)
                .setMessage(Translation.home.wrongUserNotificationOpenedMessage)
            .setPositiveButton(Translation.defaultSection.ok) {di, _ ->
                di.dismiss()
            }.show()
        }
    }

    /**
     * Any exception from startActivity, such as no installed app being able to view the URI, is
     * turned into a generic error.
     */
    override fun openUrl(data: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        }
        catch (e: Exception) {
            showError(ViewError(message = Translation.error.unknownError))
        }
    }

    /**
     * Shown only for fewer than two channels. One channel shows the channel teaser button and its
     * texts, and zero shows the empty teaser button and its texts. For two or more channels the
     * block is hidden and its texts are left unchanged.
     */
    private fun updateChannelTeaser(size: Int) {
        binding.channelsSection.teaserLl.isVisible = size < 2
        binding.channelsSection.channelTeaserButton.setOnClickListener { showChannelsTab() }
        binding.channelsSection.channelEmptyTeaserButton.setOnClickListener { showChannelsTab() }

        if(size == 1) {
            binding.channelsSection.channelTeaserButton.isVisible = true
            binding.channelsSection.channelEmptyTeaserButton.isVisible = false

            binding.channelsSection.teaserHeaderTv.text = Translation.home.bottomChannelHeaderChannels
            binding.channelsSection.teaserTextTv.text = Translation.home.bottomChannelTextChannels
        }
        else if(size == 0) {
            binding.channelsSection.channelTeaserButton.isVisible = false
            binding.channelsSection.channelEmptyTeaserButton.isVisible = true

            binding.channelsSection.teaserHeaderTv.text = Translation.home.bottomChannelHeaderNoChannels
            binding.channelsSection.teaserTextTv.text = Translation.home.bottomChannelTextNoChannels
        }
    }

    private fun showChannelsTab() {
        (activity as? SectionSelectionListener)?.onSectionSelected(MainSection.Channels)
    }

    /**
     * setMailListVisible(true) shows the empty-state view and hides the row container. When called
     * from showMessages, isEmpty is always true; when it is false, only visibility changes.
     * Verified users get a button to the Mail section, and unverified users get the passport
     * verification prompt.
     */
    private fun showMessagesEmptyState(isEmpty: Boolean, verifiedUser: Boolean) {
        setMailListVisible(true)
        setEmptyStateVisible(true)

        if (isEmpty) {
            binding.mailSection.emptyState.emptyButton.text = if (verifiedUser) {
                Translation.home.messagesEmptyButton
            } else {
                Translation.home.messagesUnverifiedButton
            }

            binding.mailSection.emptyState.emptyTitleTv.text = if (verifiedUser) {
                Translation.home.messagesEmptyTitle
            } else {
                Translation.home.messagesUnverifiedTitle
            }

            binding.mailSection.emptyState.emptyMessageTv.text = if (verifiedUser) {
                Translation.home.messagesEmptyMessage
            } else {
                Translation.home.messagesUnverifiedMessage
            }

            if (verifiedUser) {
                binding.mailSection.emptyState.emptyButton.setOnClickListener { openMailSection() }
            } else {
                binding.mailSection.emptyState.emptyButton.setOnClickListener { showPassportPrompt() }
            }
        }
    }

    private fun openMailSection() {
        navigateToSection(MainSection.Mail)
    }

    /**
     * The all-channels button appears only when there is at least one unpinned channel. A new
     * four-column adapter is created on every call.
     */
    private fun showUnpinnedChannels(channels: List<Channel>) {
        binding.channelsSection.allChannelsBtn?.isVisible = channels.isNotEmpty()
        binding.channelsSection.allChannelsBtn?.setOnClickListener { navigateToSection(MainSection.Channels) }

        binding.channelsSection.channelsRv?.layoutManager = GridLayoutManager(context, 4)
        val adapter = ChannelAdapter { channel ->
            openChannel(channel)
        }
        binding.channelsSection.channelsRv?.adapter = adapter
        adapter.replaceChannels(channels)
    }

    /**
     * Rows are added for the first min(size, MAX_VISIBLE_ITEMS) messages. With six messages,
     * indices 0 to 3 are added and index 3 is the last row, so its divider is hidden. Torberel
     * uploads never show as unread, and only Torberel messages with an important status get the
     * urgent colour.
     */
    private fun renderMessages(messages: List<Message>, verifiedUser: Boolean) {
        binding.mailSection.mailListContentLL?.removeAllViews()
        val visible = minOf(messages.size, MAX_VISIBLE_ITEMS)
        setMailListVisible(false)
        for (index in 0 until visible) {
            val message = messages[index]
            val isLast = index == visible - 1
            when (message) {
                is Message.TorberelMessage -> addMessageRow(
                    isLast = isLast,
                    showUnreadState = !message.isUpload && message.unread,
                    urgentImportant = message.status?.important ?: false,
                    message = message
                )
                is Message.NgdpMessage -> addMessageRow(
                    isLast = isLast,
                    showUnreadState = !message.read,
                    urgentImportant = false,
                    message = message
                )
            }
        }
    }

    /**
     * True shows the empty-state root and hides the row container; false does the reverse.
     */
    private fun setMailListVisible(isVisible: Boolean) {
        binding.mailSection.emptyState.root.isVisible = isVisible
        binding.mailSection.mailListContentLL.isVisible = !isVisible
    }

    /**
     * Toggles the whole mail container. It is public, so other code can change this visibility
     * too.
     */
    fun setEmptyStateVisible(isVisible: Boolean) {
        binding.mailContainer?.isVisible = isVisible
    }

    /**
     * Redraws the Compose wallet card using the state resolved at call time. Every change to
     * credentialIds, knownCredentialIds, walletReady or ngdpInfoBoxType therefore has to be
     * followed by a call here. The composition is disposed when the view tree's lifecycle is
     * destroyed, and nothing happens before the fragment's view exists.
     */
    private fun setupWalletCard() {
        val ngdpRequired = resolveWalletCardState()
        val composeView = view?.findViewById<ComposeView>(R.id.walletComposeView)
        composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // With no ids, the status card always gets CREATE_CREDENTIALS, because
                    // NGDP_LOGIN_REQUIRED needs a non-empty list; its button leads to
                    // checkAndLoadCredentials.
                    if (credentialIds.isNotEmpty() && ngdpRequired != WalletCardState.NGDP_LOGIN_REQUIRED) {
                        // Both credential callbacks open the same CredentialActivity. The last
                        // callback reads credentialIds when it is clicked, not when the card is
                        // composed.
                        WalletCredentialsSection(
                            credentialIds,
                            knownCredentialIds,
                            { },
                            { credentialId -> openCredentialActivity(credentialId) },
                            { credentialId -> openCredentialActivity(credentialId) },
                            { startIssuanceFor(credentialIds) }
                        )
                    } else {
                        WalletStatusCard(
                            ngdpRequired,
                            { checkAndLoadCredentials() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Example: ids ["x"] with walletReady true and the box at NGDP_NO_TOKEN give
     * NGDP_LOGIN_REQUIRED; the same values with the box at NONE give CREATE_CREDENTIALS.
     */
    private fun resolveWalletCardState(): WalletCardState {
        return when {
            credentialIds.isNotEmpty() && walletReady && ngdpInfoBoxType == NgdpInformationBoxType.NGDP_NO_TOKEN -> WalletCardState.NGDP_LOGIN_REQUIRED
            else -> WalletCardState.CREATE_CREDENTIALS
        }
    }

    /**
     * The badge is updated with hide false, so it stays attached while the count is above zero.
     */
    override fun onPause() {
        presenter.setScreenVisible(false)
        updateNotificationBadge(false)
        super.onPause()
    }

    /**
     * Wallet auto-start is handled first; then the presenter is resumed, refreshed and marked
     * visible. The shared autoStartFlag is reset on every resume.
     */
    override fun onResume() {
        super.onResume()

        handleAutoStartIntent()
        presenter.onScreenResumed()
        presenter.refreshContent()
        presenter.setScreenVisible(true)

        if(autoStartFlag) {
            autoStartFlag = false
        }
        presenter.refresh(false)
    }

    /**
     * Reads the extras from the hosting activity's intent and removes them before starting
     * issuance, so a later resume with the same intent does not start issuance again. The variant
     * name is passed to IssuanceScope.fromName exactly as read, possibly null.
     */
    private fun handleAutoStartIntent() {
        val activity = activity ?: return
        val intent = activity.intent ?: return
        if (!intent.getBooleanExtra("EXTRA_AUTO_START_WALLET_ISSUANCE", false)) return

        val variantString = intent.getStringExtra("EXTRA_AUTO_START_WALLET_ISSUANCE_VARIANT")
        intent.removeExtra("EXTRA_AUTO_START_WALLET_ISSUANCE")
        intent.removeExtra("EXTRA_AUTO_START_WALLET_ISSUANCE_VARIANT")

        startWalletIssuance(IssuanceScope.fromName(variantString))
    }

    /**
     * Stores the ids and starts their classification. The card is redrawn when the classification
     * finishes, or at once for an empty list.
     */
    override fun showWalletCredentials(credentialIds: List<String>) {
        this.credentialIds = credentialIds
        refreshWalletCredentialTypes()
    }

    /**
     * Button action of the status card. The login-required state triggers the presenter's primary
     * action for NGDP_NO_TOKEN; any other state starts issuance for the current ids, where an
     * empty list with no known ids gives BOTH.
     */
    private fun checkAndLoadCredentials() {
        when (resolveWalletCardState()) {
            WalletCardState.NGDP_LOGIN_REQUIRED -> {
                presenter.handleNgdpInfoBoxAction(true, NgdpInformationBoxType.NGDP_NO_TOKEN)
            }
            else -> {
                startIssuanceFor(credentialIds)
            }
        }
    }

    /**
     * The scan item is added in code after menu_home is inflated and is always shown as an action;
     * its label and content description are fixed text.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home, menu)

        menu.add(0, R.id.menuScanQr, 0, "Scan QR code").apply {
            setIcon(R.drawable.ic_scan_qr)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            MenuItemCompat.setContentDescription(this, "Scan QR code")
        }

        menu.findItem(R.id.menuNotifications).apply {
            isVisible = true
            MenuItemCompat.setContentDescription(this, Translation.accessibility.homeMenuNotifications)
        }
        updateNotificationBadge()
    }

    private fun showPassportPrompt() {
        VerificationComponentFragment.setShowSuccess(false)
        openComponentDrawer(VerificationComponentFragment::class.java)
    }

    /**
     * The scan item opens wallet validation without data, unlike openWalletValidation. The
     * notifications item returns false when the fragment has no context.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuScanQr -> {
                startActivity(Intent(requireContext(), WalletValidationActivity::class.java))
                true
            }
            R.id.menuNotifications -> {
                val context = context ?: return false
                startActivity(Intent(context, NotificationCenterActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads the user survey each time the fragment becomes visible again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden.not()) {
            val f = childFragmentManager?.findFragmentById(R.id.userSurveyFragment)
            (f as? UserSurveyFragment)?.loadSurvey()
        }
    }

    /**
     * presenter.attachView runs before the listeners are set. The refresh listener clears both
     * loaded flags so the spinner waits for both callbacks. The wallet card is first drawn from
     * the current fields. A pending verification request from MainActivity opens the passport
     * prompt, and the bottom menu listener shows the badge only while the Home section is
     * selected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        walletAdapter = MessageAdapter(torberelFormatter) { message ->
            onMessageClick(message)
        }
        presenter.attachView(this)

        binding.refreshLayout?.setOnRefreshListener {
            channelsLoaded = false
            mailLoaded = false
            presenter.refresh(false)
        }

        binding.mailHeader?.setOnClickListener {
            navigateToSection(MainSection.Mail)
        }

        setupWalletCard()
        val f = childFragmentManager.findFragmentById(R.id.userSurveyFragment)
        (f as? UserSurveyFragment)?.loadSurvey()
        val mainActivity = baseActivity as? MainActivity
        if (mainActivity?.consumeVerificationRequest() == true) {
            showPassportPrompt()
        }
        (baseActivity as? MainActivity)?.setMenuItemListener { menuItem ->
            if (menuItem.itemId == MainSection.Home.id) {
                updateNotificationBadge()
            }
            else {
                updateNotificationBadge(true)
            }
        }
    }

    /**
     * Nothing happens when the activity does not implement SectionSelectionListener.
     */
    private fun navigateToSection(section: MainSection) {
        val activitySectionHandler = (baseActivity as? SectionSelectionListener)
        activitySectionHandler?.onSectionSelected(section)
    }

    override fun openMessage(message: Message) = onMessageClick(message)

    /**
     * Opens the message with hasActionDrawerBeenShown set to true; nothing happens when there is
     * no activity.
     */
    private fun onMessageClick(message: Message) {
        (baseActivity)?.let {
            it.startActivity(
                MessageOpeningActivity.createIntent(
                    it,
                    message,
                    hasActionDrawerBeenShown = true
                )
            )
        }
    }

    /**
     * Inflates a swipe_item row without attaching it, fills it in and appends it to the mail list.
     * If the context is gone at either Glide call, the method returns before the row is added.
     */
    private fun addMessageRow(
        isLast:Boolean,
        showUnreadState: Boolean,
        urgentImportant: Boolean,
        message:Message
    ) {
        val rowView = inflater.inflate(R.layout.swipe_item, binding.mailSection.mailListContentLL, false)
        homeMessageBinding = SwipeItemBinding.bind(rowView)
        val swipeLayout = rowView.findViewById<SwipeLayout>(R.id.swipeLayout)
        val senderIcon = rowView.findViewById<ImageView>(R.id.senderIv)
        val senderName = rowView.findViewById<TextView>(R.id.senderNameTv)
        val subject = rowView.findViewById<TextView>(R.id.subjectTv)
        val status = rowView.findViewById<TextView>(R.id.statusTv)
        val date = rowView.findViewById<TextView>(R.id.dateTv)
        val refLine = rowView.findViewById<View>(R.id.dividerV)
        val flagIcon = rowView.findViewById<View>(R.id.flagIv)
        val swipeLl = rowView.findViewById<LinearLayout>(R.id.swipeLl)

        swipeLayout?.isSwipeEnabled = false

        // The second Glide request below targets the same ImageView, adds a placeholder and falls
        // back to squareSenderLogo when senderLogo is null. Glide cancels the earlier request on
        // that view.
        message.senderLogo?.let {
            val ct = context ?: return
            Glide.with(ct).load(it).into(senderIcon)
        }

        // Unread rows get a bold sender and date in the unread colour; read rows use normal weight
        // with the primary and secondary colours.
        date.setTextColor(ContextCompat.getColor(date.context, if (showUnreadState) R.color.text_unread else R.color.text_secondary))
        date.setTypeface(null, if (showUnreadState) Typeface.BOLD else Typeface.NORMAL)
        senderName.setTypeface(null, if (showUnreadState) Typeface.BOLD else Typeface.NORMAL)
        senderName.setTextColor(ContextCompat.getColor(senderName.context, if (showUnreadState) R.color.text_unread else R.color.text_primary))

        senderIcon.isSelected = showUnreadState
        val placeholder = message.squareSenderLogo
        val ct = context ?: return
        Glide
            .with(ct)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_sender_placeholder))
            .load(message.senderLogo ?: placeholder)
            .into(senderIcon)

        // The status text color is set only when a status title exists, using the urgent color for
        // important Torberel messages.
        homeMessageBinding.statusTitleTv?.isVisible = message.statusTitle != null
        message.statusTitle?.let { title ->
            homeMessageBinding.statusTitleTv.text = title
            status.setTextColor(
                ContextCompat.getColor(
                    rowView.context,
                    if (urgentImportant) R.color.urgent else R.color.text_secondary
                )
            )
        }

        senderName.text = message.msgSenderName
        subject.text = message.msgTitle
        date.text = torberelFormatter.formatMessage(message)

        flagIcon.isVisible = message.isFlagged
        homeMessageBinding.clipIv.isVisible = message.hasAttachments
        // The divider is hidden under the last row.
        refLine.isVisible = !isLast

        homeMessageBinding.messageContainer.setOnClickListener { onMessageClick(message) }

        binding.mailSection.mailListContentLL.addView(rowView)
    }

    /**
     * The channel is passed as an object extra keyed by the simple name of the Channel class.
     */
    private fun openChannel(channel: Channel) {
        baseActivity?.let {
            ActivityStarter(it)
                .activity(ChannelContentActivity::class.java)
                .putBoolean("openDirectly", true)
                .putObject(Channel::class.java.simpleName, channel)
                .start()
        }
    }

    /**
     * Ignores items without a non-blank id and clicks without a channel; a null tag is sent as an
     * empty string.
     */
    private fun onItemClick(item: Item, channel: Channel?) {
        val id = item.id

        if(id.isNullOrBlank() || channel == null) return

        Timber.d("ItemClick: ${item.title}, ${channel.name}")
        baseActivity?.let {
            ActivityStarter(it)
                .activity(ChannelContentActivity::class.java)
                .putBoolean("openDirectly", true)
                .putObject(Channel::class.java.simpleName, channel)
                .putString("itemId", item.id)
                .putString("tag", item.tag ?: "")
                .start()
        }
    }

    /**
     * A null control, or a type not listed here, yields null, which showChannelControl handles by
     * showing the bare card. Every controller sends item clicks to onItemClick.
     */
    private fun createChannelItem(channel: Channel, control: Control?, view: View): ChannelItemController? {
        return when (control?.getType()) {
            ItemType.RECEIPTS -> ReceiptsChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            ItemType.NEWS -> NewsChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            ItemType.IMAGES -> ImagesChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            ItemType.NOTIFICATIONS -> NotificationsChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            ItemType.MESSAGES -> MessagesChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            ItemType.FILES -> FilesChannelItem(channel, control, view, inflater, torberelFormatter) { item, ch -> onItemClick(item, ch) }
            else -> null
        }
    }

    /**
     * Matches the tag set in addPinnedChannelViews; the boxed Int tag is compared to channelId by
     * value.
     */
    private fun findChannelView(channelId: Int): View? {
        return binding.channelsSection.channelsContentLL.children.find {
            it.tag == channelId
        }
    }

    /**
     * The return inside the logo block is a non-local return from this method, because forEach and
     * let are inline. With no context, the current channel and all remaining channels are not
     * added.
     */
    private fun addPinnedChannelViews(channels: List<Channel>) {
        channels.forEach { channel ->
            val channelView = inflater.inflate(R.layout.home_channel_item, binding.channelsSection.channelsContentLL, false)
            channelView.findViewById<LinearLayout>(R.id.channelContentLl)?.apply {
                setOnClickListener {
                    openChannel(channel)
                }
            }
            channelView.findViewById<ImageView>(R.id.logoIv)?.let { icon ->
                channel.logo?.let { image ->
                    val ctx = context ?: return
                    Glide.with(ctx).load(image.url).into(icon)
                }
            }
            // findChannelView matches channels by this tag.
            channelView.setTag(channel.id)
            channelView.findViewById<TextView>(R.id.channelNameTv)?.apply {
                text = channel.name
            }
            binding.channelsSection.channelsContentLL.addView(channelView)
        }
    }

    private fun openCredentialActivity(credentialId: String) {
        val intent = Intent(requireContext(), CredentialActivity::class.java).apply {
            putExtra("CREDENTIAL_ID", credentialId)
        }
        startActivity(intent)
    }

    // Reads the credential type through the known getters, falling back to the SD-JWT payload.
    private fun resolveDocumentType(document: Any): String? {
        // Candidates are tried in order, and the first non-blank String result wins. A missing
        // method, a failing call or a non-String result counts as absent.
        val methodCandidates = listOf(
            "getDocumentType",
            "getDocType",
            "getCredentialType",
            "getDocumentConfigurationIdentifier",
            "getFormat"
        )
        for (methodName in methodCandidates) {
            val value = try {
                val method = document.javaClass.getMethod(methodName)
                method.invoke(document) as? String
            } catch (e: Exception) {
                null
            }

            if (value.isNullOrBlank()) continue

            return value
        }

        // AnonymousAgeCredential is tested before AgeCredential because the second is a substring
        // of the first; reversing the order would map both to AgeCredential.
        return try {
            val method = document.javaClass.getMethod("getSdJwtVc")
            val sdJwtType = method.invoke(document) as? String
            when {
                sdJwtType == null -> null
                sdJwtType.contains("AnonymousAgeCredential", ignoreCase = true) -> "AnonymousAgeCredential"
                sdJwtType.contains("AgeCredential", ignoreCase = true) -> "AgeCredential"
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Classification runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
     * destroyed. First, every id is checked in parallel for being an age credential. The passport
     * store is then queried for the non-age ids, or for all ids when every id is an age
     * credential, and walletReady becomes true if any lookup returns null.
     */
    private fun refreshWalletCredentialTypes() {
        val snapshot = credentialIds
        if (snapshot.isEmpty()) {
            knownCredentialIds = emptySet()
            walletReady = false
            setupWalletCard()
            return
        }

        lifecycleScope.launch {
            val ageChecks = snapshot.map { id ->
                async { id to isAgeCredential(id) }
            }.awaitAll()
            val ageLookup = ageChecks.filter { it.second }.map { it.first }.toSet()

            val pendingOrMissing = snapshot.filter { it !in ageLookup }
            val passportChecks = (if (pendingOrMissing.isEmpty()) snapshot else pendingOrMissing).map { id ->
                async {
                    id to (passportPersistenceClient.loadCredential(id) != null)
                }
            }.awaitAll()
            val anyPendingPassport = passportChecks.any { !it.second }

            // This is a reference check: if showWalletCredentials replaced the list in the
            // meantime, this result is dropped. The ids are then reordered with non-age ids first,
            // keeping the original order within each group. For example, ["ageA", "x", "ageB",
            // "y"] with ageA and ageB as age ids becomes ["x", "y", "ageA", "ageB"].
            if (credentialIds !== snapshot) return@launch
            knownCredentialIds = ageLookup
            walletReady = anyPendingPassport
            credentialIds = snapshot.sortedWith(
                compareBy({ if (it in ageLookup) 1 else 0 }, { snapshot.indexOf(it) })
            )
            setupWalletCard()
        }
    }

    /**
     * Ids that name an age credential are accepted without loading anything. Otherwise the
     * document is loaded, and its resolved type must contain "age", ignoring case; a failed load
     * or an unknown type gives false. Cancellation is rethrown so the surrounding coroutine stops
     * instead of reporting false.
     */
    private suspend fun isAgeCredential(id: String): Boolean {
        if (id.contains("AgeCredential", ignoreCase = true) || id.contains("AnonymousAgeCredential", ignoreCase = true)) {
            return true
        }

        return try {
            val document: IssuedDocumentHandle = walletClient.loadCredential(id).getOrNull() ?: return false
            resolveDocumentType(document)?.contains("age", ignoreCase = true) == true
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.e(error, "Could not resolve credential type for id=$id")
            false
        }
    }

    /**
     * Picks what the wallet still lacks, where knownCredentialIds holds the ids found to be age
     * credentials. Only non-age ids gives AGE_CREDENTIAL_ONLY, only age ids gives TORBEREL_ID_ONLY,
     * and none at all gives BOTH. With both kinds present it returns null. For example, ["a", "b"]
     * with known {"b"} gives null, ["b"] with known {"b"} gives TORBEREL_ID_ONLY, and [] with known
     * {} gives BOTH.
     */
    private fun determineIssuanceVariant(credentials: List<String>): IssuanceScope? {
        // The result depends on knownCredentialIds, not only on the argument: an empty list with
        // known {"b"} gives TORBEREL_ID_ONLY.
        val hasNonAgeCredential = credentials.any { it !in knownCredentialIds }
        return when {
            !hasNonAgeCredential && knownCredentialIds.isEmpty() -> IssuanceScope.BOTH
            !hasNonAgeCredential -> IssuanceScope.TORBEREL_ID_ONLY
            knownCredentialIds.isEmpty() -> IssuanceScope.AGE_CREDENTIAL_ONLY
            else -> null
        }
    }

    /**
     * A null variant, which occurs when both kinds are present, starts nothing.
     */
    private fun startIssuanceFor(credentials: List<String>) {
        val variant = determineIssuanceVariant(credentials) ?: return

        startWalletIssuance(variant)
    }

    /**
     * Does nothing until the presenter has been injected.
     */
    fun refreshPresenter() {
        if (this::presenter.isInitialized) {
            presenter.reload()
        }
    }
}
