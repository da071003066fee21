/*
 * Drives the senders, channels, campaign, mail and new-message screens under Robolectric, starting
 * each activity with the intent the app would send and waiting for data that arrives from
 * background network calls. start builds and sets up an activity. texts and views walk its view
 * tree. awaitText and the hand-written repeat loops alternate idling the main looper with short
 * sleeps until the expected state shows, or give up with an AssertionError. Many tests confirm an
 * action by querying the backend's HTTP endpoints afterwards through backend.rootUrl(), either
 * with read or with a raw HttpURLConnection. The campaign tests share acceptCampaign, which
 * returns the intent of the next activity the campaign screen starts.
 */
package dk.torberel.app.senders

import dk.torberel.app.AppBackendTest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import dk.torberel.app.App
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.campaign.CampaignType
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelColor
import dk.torberel.app.domain.models.channel.ChannelCustomer
import dk.torberel.app.domain.models.channel.Requirement
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.presentation.base.SheetComponentActivity
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity
import android.webkit.WebView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectConfirmFragment
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivity
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewActivity
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.SenderGroup
import dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragment
import org.robolectric.annotation.Config

/** The senders and channels screens as the app starts them, injected by its component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SendersScreensTest : AppBackendTest() {

    /**
     * Points an explicit intent at T, runs the extras lambda on it, then lets setup() take the
     * activity through create, start and resume, so its views exist when this returns.
     */
    private inline fun <reified T : Activity> start(extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(T::class.java, Intent(ApplicationProvider.getApplicationContext(), T::class.java).apply(extras)).setup().get()

    /**
     * Depth-first, so texts come back in layout order. Button and EditText are TextView
     * subclasses, so their labels and input count too. Any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each ViewGroup comes before its children, and leaves are included. first picks
     * the earliest match in layout order and last the latest.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** Runs the main looper until the screen shows [text] (results arrive from the network threads). */
    private fun awaitText(activity: Activity, text: String, exact: Boolean = false) {
        // 200 rounds with a 25 ms sleep each give the screen roughly five seconds, plus the time
        // spent idling, before the assertion fails.
        repeat(200) {
            // Runs everything queued on the main thread, so results that background threads posted
            // back reach the views before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            // exact matters where one expected string contains another: "unregisterAlertTitle"
            // contains "registerAlertTitle", so a contains-check would pass before the screen
            // changes.
            if (texts(activity.window.decorView).any { if (exact) it == text else it.contains(text) }) return
            Thread.sleep(25)
        }
        // The failure message lists both the screen's texts and the latest dialog's texts, which
        // is null if no dialog was shown. This tells a stuck load apart from an error dialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        throw AssertionError("'$text' not shown in ${texts(activity.window.decorView)} dialog ${dialog?.window?.decorView?.let { texts(it) }}")
    }

    /** A finger on [view], through the window as the screen hands it a tap. */
    private fun tap(activity: Activity, view: View) {
        // The window coordinates of the view's top-left corner. Adding 2 px to each axis puts the
        // touch just inside the view, not on its edge.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // DOWN and UP share one timestamp, so the window sees a plain tap rather than a long
        // press.
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + 2f, at[1] + 2f, 0))
        // View.onTouchEvent posts the click on ACTION_UP instead of running it at once, so the
        // looper has to idle before the click handler runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCategoryListsItsSendersAndTheSearchFindsOneByName() {
        // The extra's key is the class's simple name, "SenderCategory". Category 2 must list two
        // of the seeded senders and leave out a third.
        val browse = start<BrowseCategoryActivity> { putExtra(SenderCategory::class.simpleName, SenderCategory(2, "Companies")) }
        awaitText(browse, "Power Company")
        awaitText(browse, "Bank")
        assertFalse(texts(browse.window.decorView).any { it == "Tax Agency" })

        val search = start<SearchSendersActivity>()
        // submit=false only types the query, so the results come from the search reacting to the
        // text as it changes.
        search.findViewById<SearchView>(app.di.ResourceIds.searchView).setQuery("hall", false)
        awaitText(search, "City Hall")
        // the back arrow stands above the results: a finger on it closes the search
        tap(search, views(search.window.decorView).first { it is android.widget.ImageButton && it.parent is androidx.appcompat.widget.Toolbar })
        // The tap already idled the looper, so the finish call has run and isFinishing can be
        // checked at once.
        assertTrue(search.isFinishing)
    }

    @Test
    fun theListOfAllSendersShowsThemInItsFragment() {
        // Only shows that the list's fragment loads and renders a sender.
        val list = start<SenderAllListActivity>()
        awaitText(list, "Power Company")
    }

    @Test
    fun aSenderUnregisteredOnItsDetailIsGoneFromTheRegistrations() {
        // registered = 1 makes the detail screen open with the unregister prompt, which awaitText
        // confirms before the toggle.
        val detail = start<SenderDetailActivity> { putExtra(Sender::class.simpleName, Sender.TorberelSender(101, "Tax Agency", registered = 1)) }
        awaitText(detail, "unregisterAlertTitle")
        // Tapping the subtitle toggles the registration. The exact wait in the next line is needed
        // because the old title contains the new one.
        detail.findViewById<TextView>(dk.torberel.app.R.id.subtitleText).performClick()
        awaitText(detail, "registerAlertTitle", exact = true)

        // Started after the unregistration, so its list comes from the backend's updated
        // registrations.
        val registrations = start<RegistrationsActivity>()
        awaitText(registrations, "City Hall")
        assertFalse(texts(registrations.window.decorView).contains("Tax Agency"))
    }

    @Test
    fun aSendersGroupsAreListedAndAGroupTheServerFailsToUnregisterShowsTheFailure() {
        val group = SenderGroup(7, "Invoices", registered = true)
        // SheetComponentActivity hosts whichever fragment class is named in "component" and hands
        // it the "arguments" bundle. Here the sender is stored under its qualified class name.
        // Sender 999 carries one registered group.
        val groups = start<SheetComponentActivity> {
            putExtra("component", SenderGroupsComponentFragment::class.java.name)
            putExtra("arguments", Bundle().apply { putParcelable(Sender::class.qualifiedName, Sender.TorberelSender(999, "Closed Office", groups = listOf(group))) })
        }
        awaitText(groups, "Invoices")
        // The click goes to the text's parent, the row that holds the click listener.
        views(groups.window.decorView).first { it is TextView && it.text == "Invoices" }.let { (it.parent as View).performClick() }
        // The intent the group row started is built into a second SheetComponentActivity, because
        // nextStartedActivity only records the intent.
        val register = Robolectric.buildActivity(SheetComponentActivity::class.java, shadowOf(groups).nextStartedActivity).setup().get()
        // Pressing register on a registered group asks for confirmation, and the positive button
        // on the next line accepts it.
        register.findViewById<Button>(dk.torberel.app.R.id.registerBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This wait never fails on its own. Once the screen is finishing it stops idling, and in
        // either case the toast assertion below decides.
        repeat(200) { if (!register.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // the backend knows no such sender: the unregistration failed, and the screen says so
        assertEquals(Translation.error.genericMessage, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRegistrationTappedOpensItsSendersDetail() {
        // Opens the registrations list on its own, with no sender passed in.
        val registrations = start<RegistrationsActivity>()
        awaitText(registrations, "Bank")
        // A real touch through the window, not performClick, so the list's own touch handling
        // selects the row.
        tap(registrations, views(registrations.window.decorView).first { it is TextView && it.text == "Bank" })
        val opened = shadowOf(registrations).nextStartedActivity
        // The detail screen gets the sender as a Parcelable extra keyed by the class's simple
        // name. Its name must be the row that was tapped.
        assertEquals("Bank", androidx.core.content.IntentCompat.getParcelableExtra(opened, Sender::class.simpleName, Sender::class.java)?.senderName)
    }

    @Test
    fun aStoreboxReceiptOpenedFromTheChannelIsDeletedFromTheList() {
        // Channel 2 is installed. openDirectly with itemId "r1" opens that receipt straight away
        // instead of the channel's list.
        val storebox = Channel(2, "Storebox", "", null, null, null, null, ChannelColor(), installed = true, pinned = null)
        val screen = start<ChannelContentActivity> {
            putExtra(Channel::class.java.simpleName, storebox).putExtra("openDirectly", true).putExtra("itemId", "r1")
        }
        awaitText(screen, "Grocery")
        views(screen.window.decorView).first { it is Button && it.text == "delete" }.performClick()
        // A shorter budget than awaitText: 100 rounds of 25 ms.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // back on the list, not on the deleted receipt opened again
            if (texts(screen.window.decorView).none { it.contains("Grocery") })
                // return with the assertion ends the test as soon as the receipt's text is gone.
                // The fragment in the container must then be the receipts list.
                return assertTrue((screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
                    .findFragmentById(app.di.ResourceIds.fragmentContainer) is dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentFragment)
            Thread.sleep(25)
        }
        throw AssertionError("the deleted receipt is still listed")
    }

    @Test
    fun aSendersMessagesAreListedOnTheMailList() {
        // The cast makes Kotlin pick the putExtra(String, Parcelable) overload. This screen reads
        // the sender under the plain key "sender".
        val list = start<MailListActivity> { putExtra("sender", Sender.TorberelSender(102, "City Hall") as android.os.Parcelable) }
        awaitText(list, "Waste collection dates")
        // Only the chosen sender's messages are listed, so another sender's letter must be absent.
        assertFalse(texts(list.window.decorView).contains("Annual tax statement"))
    }

    @Test
    fun aStoreboxAccountIsLinkedWithTheCodeItSends() {
        val screen = start<ConnectStoreboxActivity>()
        // the empty form can't be sent
        assertFalse(views(screen.window.decorView).first { it.id == dk.torberel.app.R.id.confirmButton }.isEnabled)
        // The credentials go into the first two EditTexts in layout order.
        val form = views(screen.window.decorView).filterIsInstance<EditText>()
        form[0].setText("user@example.org")
        form[1].setText("12345678")
        // The button is looked up again after the fields are filled, since filling them is what
        // enables it.
        views(screen.window.decorView).first { it.id == dk.torberel.app.R.id.confirmButton }.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The confirmation step is a fragment tagged with its simple class name. It only has a
            // view once the backend has accepted the credentials.
            val code = screen.supportFragmentManager.findFragmentByTag(ConnectConfirmFragment::class.java.simpleName)?.view
            if (code != null) {
                // onEditorAction with IME_ACTION_GO acts like the keyboard's Go key, so the code
                // is sent the way a user would send it.
                views(code).filterIsInstance<EditText>().first().apply { setText("1234") }.onEditorAction(EditorInfo.IME_ACTION_GO)
                repeat(200) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // The linking screen must finish with RESULT_OK. If the inner budget runs out,
                    // the outer loop goes on and enters the code again on its next round.
                    if (screen.isFinishing) return assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
                    Thread.sleep(25)
                }
            }
            Thread.sleep(25)
        }
        throw AssertionError("the account was not linked")
    }

    @Test
    fun aChannelInstalledFromItsOpeningScreenOpensItsContent() {
        // Not installed, with one requirement and a customer name, so the opening screen shows the
        // requirement and the install button, not the content.
        val news = Channel(3, "News", "", null, null, null, null, ChannelColor(), listOf(Requirement(1, "A payment card")), installed = false, pinned = null,
            customer = ChannelCustomer("News Corp"))
        val screen = start<ChannelContentActivity> { putExtra(Channel::class.java.simpleName, news) }
        // Exact matching keeps a longer text that contains "install" from satisfying the wait.
        awaitText(screen, "install", exact = true)
        // what the channel asks of the user stands above its install button
        awaitText(screen, "A payment card", exact = true)
        // Installing starts the backend call. The loop below waits for the content fragment that
        // should follow.
        views(screen.window.decorView).first { it is Button && it.text == "install" }.performClick()
        // installed, it opens for its kind (News is a receipts channel by its id)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.supportFragmentManager.findFragmentByTag("StoreboxContentFragment") != null)
                // trimEnd('/') followed by "/api/..." gives one slash whatever rootUrl ends with.
                // The backend's channel list must now include the channel.
                return assertTrue(java.net.URL(backend.rootUrl().trimEnd('/') + "/api/channels").readText().contains("News"))
            Thread.sleep(25)
        }
        throw AssertionError("the installed channel did not open")
    }

    /** Opens the Storebox channel's receipts and, from their toolbar, the channel's settings. */
    private fun openStoreboxSettings(): Pair<ChannelContentActivity, SheetComponentActivity> {
        // The same installed channel 2 as in the receipt test, but without an itemId, so the
        // receipts list opens.
        val storebox = Channel(2, "Storebox", "", null, null, null, null, ChannelColor(), installed = true, pinned = null)
        val content = start<ChannelContentActivity> { putExtra(Channel::class.java.simpleName, storebox).putExtra("openDirectly", true) }
        // Idling lets the toolbar's menu be inflated before its first item is read.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = views(content.window.decorView).filterIsInstance<Toolbar>().first()
        (bar.menu as MenuBuilder).performItemAction(bar.menu.getItem(0), 0)
        val settings = Robolectric.buildActivity(SheetComponentActivity::class.java, shadowOf(content).nextStartedActivity).setup().get()
        // The settings are ready once the channel's name shows on its own line.
        awaitText(settings, "Storebox", exact = true)
        return content to settings
    }

    @Test
    fun aStoreboxCardIsDeletedInTheChannelsSettings() {
        val (_, settings) = openStoreboxSettings()
        awaitText(settings, "**** 1234", exact = true)
        (views(settings.window.decorView).first { it is TextView && it.text == "**** 1234" }.parent as ViewGroup).getChildAt(1).performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // the list is loaded again once the card is deleted
            if (texts(settings.window.decorView).none { it.contains("1234") })
                // The screen losing the number is not enough: the backend's card list must also no
                // longer contain it.
                return assertFalse(java.net.URL(backend.rootUrl().trimEnd('/') + "/api/storebox/cards").readText().contains("1234"))
            Thread.sleep(25)
        }
        throw AssertionError("the card is still listed")
    }

    @Test
    fun aChannelRemovedInItsSettingsIsUninstalledAndItsContentCloses() {
        val (content, settings) = openStoreboxSettings()
        // The settings screen's last Button in layout order starts the removal.
        views(settings.window.decorView).last { it is Button }.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The content screen is checked first. Once it is finishing, the settings sheet must
            // be finishing as well.
            if (content.isFinishing) return assertTrue(settings.isFinishing)
            Thread.sleep(25)
        }
        throw AssertionError("the channel's content stayed open")
    }

    @Test
    fun theAddCardPageClosesOnItsSuccessCallbackAndShowsAnErrorOnItsErrorCallback() {
        val link = Link("https://storebox.example/cards/add")
        // Each call starts a new page and idles, so its WebView has loaded the link before the
        // test looks at it.
        fun page() = start<StoreboxAddCardActivity> { putExtra(Link::class.java.simpleName, link) }
            .also { shadowOf(Looper.getMainLooper()).idle() }
        val added = page()
        val web = views(added.window.decorView).filterIsInstance<WebView>().first()
        // The page opens exactly the Link it was given.
        assertEquals(link.url, shadowOf(web).lastLoadedUrl)
        // Calls the page's WebViewClient directly with a success callback URL. The page finishes
        // during that call, with no idle needed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "exampleapp://success?card=1")
        assertTrue(added.isFinishing)

        val failed = page()
        val failedWeb = views(failed.window.decorView).filterIsInstance<WebView>().first()
        // An error callback leaves the page open and shows an AlertDialog instead, after the idle
        // that follows.
        shadowOf(failedWeb).webViewClient.shouldOverrideUrlLoading(failedWeb, "exampleapp://error")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(failed.isFinishing)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // the error closes the page
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.isFinishing)
    }

    @Test
    fun aPendingSenderAcceptedIsRegisteredAndNoLongerPending() {
        // Waits for a pending sender to appear before acting on it.
        val pending = start<PendingActivity>()
        awaitText(pending, "Power Company")
        // Each row may carry a playButton, so the first one that is shown is taken.
        views(pending.window.decorView).first { it.id == dk.torberel.app.R.id.playButton && it.isShown }.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls the backend until the sender has left the pending list, then requires it in
            // the registrations.
            if (!java.net.URL(backend.rootUrl().trimEnd('/') + "/api/senders/registrations/pending").readText().contains("Power Company"))
                return assertTrue(java.net.URL(backend.rootUrl().trimEnd('/') + "/api/senders/registrations").readText().contains("Power Company"))
            Thread.sleep(25)
        }
        throw AssertionError("the accepted sender is still pending")
    }

    @Test
    fun thePendingSendersShownAfterLoginSkippedOpenTheHomeScreen() {
        // The intent from createContinueToMainIntent marks this pending screen as one shown after
        // login.
        val pending = Robolectric.buildActivity(PendingActivity::class.java, PendingActivity.createContinueToMainIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // clickMenuItem returns false if the skip item is missing, so the assertion also checks
        // that the menu has it.
        assertTrue(shadowOf(pending).clickMenuItem(app.di.ResourceIds.resourceIdSkip))
        assertEquals(MainActivity::class.java.name, shadowOf(pending).nextStartedActivity?.component?.className)
    }

    /** Opens the campaign page as the login hands it on, taps its accept (or another) button, then [confirm]s where the screen asks, and returns the screen it leads to. */
    private fun acceptCampaign(campaign: Campaign, button: Int = dk.torberel.app.R.id.button, confirm: (CampaignActivity) -> Unit = {}): Intent {
        // Built from createIntent with the campaign, as the login hands it on, rather than through
        // start.
        val screen = Robolectric.buildActivity(CampaignActivity::class.java, CampaignActivity.createIntent(ApplicationProvider.getApplicationContext(), campaign)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The default button id is the accept button. Tests pass another id, such as the skip
        // button.
        views(screen.window.decorView).first { it.id == button }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // confirm runs after the click has been idled, so any dialog the click opens already
        // exists.
        confirm(screen)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first intent the campaign screen starts is the result. The screen itself is not
            // checked.
            shadowOf(screen).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        // aConsentOnACampaignTheServerDoesNotKnowShowsAnErrorAndLeadsNowhere matches this
        // message's prefix, so changing the wording breaks that test.
        throw AssertionError("the campaign did not lead on: ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }}")
    }

    /**
     * Appends path to rootUrl with no separator, so callers pass paths without a leading slash.
     */
    private fun read(path: String) = java.net.URL(backend.rootUrl() + path).readText()

    @Test
    fun aNewsletterCampaignAcceptedIsRegisteredAndOpensTheHomeScreen() {
        val next = acceptCampaign(Campaign("c1", CampaignType.Newsletter, "Get our newsletter", "<p>news</p>", ""))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // An accepted campaign must drop out of the backend's campaign list.
        assertFalse(read("api/campaigns").contains("c1"))
    }

    @Test
    fun theTermsOfUseAcceptedOnTheirCampaignAreRegisteredAndOpenTheHomeScreen() {
        val next = acceptCampaign(Campaign("c2", CampaignType.TermsOfUse, "New terms of use", "<p>terms</p>", ""))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertFalse(read("api/campaigns").contains("c2"))
    }

    @Test
    fun theTermsOfUseSkippedPastTheWarningAreNoLongerOfferedAndOpenTheHomeScreen() {
        // Skipping the terms opens a warning dialog. Its negative button is pressed in confirm.
        val next = acceptCampaign(Campaign("c7", CampaignType.TermsOfUse, "New terms of use", "<p>terms</p>", ""), dk.torberel.app.R.id.registerSkipBtn) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertFalse(read("api/campaigns").contains("c7"))
    }

    @Test
    fun theEmailCopiesDeletedFromTheirCampaignAfterTheDialogOpenTheHomeScreen() {
        // This campaign asks for confirmation in a dialog. Its positive button is pressed before
        // the screen moves on.
        val next = acceptCampaign(Campaign("c3", CampaignType.PublicDeleteMail, "Delete your e-mail copies", "<p>copies</p>", "")) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertFalse(read("api/campaigns").contains("c3"))
    }

    @Test
    fun allPrivateSendersRegisteredFromTheirCampaignAreInTheRegistrations() {
        (java.net.URL(backend.rootUrl() + "api/senders/103/registration").openConnection() as java.net.HttpURLConnection).run { requestMethod = "DELETE"; responseCode }
        // Checks the starting state, so the later assertion shows the campaign re-registered the
        // sender.
        assertFalse(read("api/senders/registrations").contains("Power Company"))
        val next = acceptCampaign(Campaign("c4", CampaignType.PrivateRegisterAll, "Get mail from all companies", "<p>all</p>", ""))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(read("api/senders/registrations").contains("Power Company"))
        assertFalse(read("api/campaigns").contains("c4"))
    }

    @Test
    fun theAddressLookupConsentGivenOnItsCampaignIsStoredAndOpensTheHomeScreen() {
        (java.net.URL(backend.rootUrl() + "api/consents/address").openConnection() as java.net.HttpURLConnection).run { requestMethod = "DELETE"; responseCode }
        assertTrue(read("api/consents/address").contains("false"))
        val next = acceptCampaign(Campaign("c8", CampaignType.AddressLookup, "Let senders look up your address", "<p>address</p>", ""))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(read("api/consents/address").contains("true"))
        assertFalse(read("api/campaigns").contains("c8"))
    }

    @Test
    fun aConsentOnACampaignTheServerDoesNotKnowShowsAnErrorAndLeadsNowhere() {
        // Runs the same check for both consent types against campaign "gone", which the server
        // does not know.
        for (type in listOf(CampaignType.AddressLookup, CampaignType.TermsOfUse)) {
            // runCatching catches the AssertionError that acceptCampaign throws when no activity
            // starts, so the loop can go on to the next type.
            val failed = runCatching { acceptCampaign(Campaign("gone", type, "Gone", "<p>gone</p>", "")) }
            assertTrue(failed.exceptionOrNull()?.message.orEmpty().startsWith("the campaign did not lead on"))
            // Translation.error.unknownError is expected here. The group test before expects a
            // different text, genericMessage.
            assertEquals(dk.torberel.app.domain.models.Translation.error.unknownError, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // Clears the toasts, so the second type's check can't pass on the first type's toast.
            org.robolectric.shadows.ShadowToast.reset()
        }
    }

    @Test
    fun theCprAndAddressConsentGivenOnTheConsentScreenIsStoredAndOpensTheHomeScreen() {
        // Both switches are turned on before the consent button is pressed. The order is the
        // second switch first, then the first.
        val next = acceptCampaign(Campaign("c5", CampaignType.CprAddressConsent, "Share your address", "<p>address</p>", "")) { screen ->
            screen.findViewById<CompoundButton>(dk.torberel.app.R.id.secondSwitch).isChecked = true
            screen.findViewById<CompoundButton>(dk.torberel.app.R.id.firstSwitch).isChecked = true
            screen.findViewById<View>(dk.torberel.app.R.id.cprAddressBtn).performClick()
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(read("api/consents/address").contains("true"))
        assertFalse(read("api/campaigns").contains("c5"))
    }

    @Test
    fun theDigitalPostConsentGivenOnItsCampaignIsRegisteredAndOpensTheHomeScreen() {
        val next = acceptCampaign(Campaign("c6", CampaignType.NgDP, "Digital Post in the app", "<p>post</p>", ""))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The consent endpoint must report "registered", quotes included, so a longer word
        // containing it does not match.
        assertTrue(read("api/consents/ngdp").contains("\"registered\""))
        assertFalse(read("api/campaigns").contains("c6"))
    }

    @Test
    fun theSendersTabShowsTheUsersCollectionsAndTheCategories() {
        // createIntent with MainSection.Senders opens the main screen on the senders tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(ApplicationProvider.getApplicationContext(), MainSection.Senders)).setup().get()
        awaitText(main, "Power Company")
        // Both a sender from the user's collections and a category name must show.
        awaitText(main, "Companies")
    }

    @Test
    fun aNewMessageToAnAuthorityPickedByTypeAndSubjectIsSent() {
        val screen = start<CommunicationActivity>()
        screen.findViewById<View>(dk.torberel.app.R.id.selectSenderButton).performClick()
        // nextStartedActivityForResult keeps the request. The same intent starts the picker and
        // later goes back with its result.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(SelectSenderActivity::class.java, request).setup().get()
        // The picker narrows in three clicks: a type, then an authority, then a subject. Each
        // later step waits for the list it needs.
        views(picker.window.decorView).first { it is TextView && it.text == "MUNICIPALITY" }.performClick()
        awaitText(picker, "Municipality", exact = true)
        (views(picker.window.decorView).first { it is TextView && it.text == "Municipality" }.parent as View).performClick()
        awaitText(picker, "Tax questions")
        (views(picker.window.decorView).first { it is TextView && it.text == "Tax questions" }.parent as View).performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not return results by itself. receiveResult passes the picker's result
        // code and intent to the message screen.
        shadowOf(screen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitText(screen, "Tax questions")

        screen.findViewById<EditText>(dk.torberel.app.R.id.subjectEditText).setText("Moving in May")
        screen.findViewById<EditText>(dk.torberel.app.R.id.bodyEditText).setText("When is my new address registered?")
        // The send action is a menu item. clickMenuItem reports whether it was found.
        assertTrue(shadowOf(screen).clickMenuItem(dk.torberel.app.R.id.action_send))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) {
                // The message list is fetched with a POST whose JSON body names a mailbox and the
                // Sent folder. doOutput must be set before writing the body.
                val sent = (java.net.URL(backend.rootUrl() + "messageservice/v2/messages/messagelist").openConnection() as java.net.HttpURLConnection).run {
                    requestMethod = "POST"; doOutput = true
                    outputStream.write("""{"mailboxId":"mb-1","folderType":"Sent"}""".toByteArray())
                    inputStream.reader().readText()
                }
                // The response text is the assertion's message, so a failure shows what the Sent
                // folder held.
                return assertTrue(sent, sent.contains("Moving in May") && sent.contains("org-1"))
            }
            Thread.sleep(25)
        }
        throw AssertionError("the message was not sent: ${org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }}")
    }

    @Test
    fun anInstalledChannelFoundByTheSearchOpensItsScreen() {
        // showOnlyInstalled limits the search to installed channels.
        val search = start<ChannelSearchActivity> { putExtra("showOnlyInstalled", true) }
        // submit=true sends the query, unlike the senders search, which only types it.
        search.findViewById<SearchView>(app.di.ResourceIds.searchView).setQuery("ek", true)
        awaitText(search, "eKey", exact = true)
        // With this query and filter, News must not be listed.
        assertFalse(texts(search.window.decorView).contains("News"))
        (views(search.window.decorView).first { it is TextView && it.text == "eKey" }.parent as View).performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ChannelContentActivity::class.java.name, opened.component?.className)
        // The channel is passed on as a Parcelable keyed by the class's simple name.
        assertEquals("eKey", androidx.core.content.IntentCompat.getParcelableExtra(opened, Channel::class.java.simpleName, Channel::class.java)?.name)
    }

    @Test
    fun theChannelSearchWithoutTheInstalledFilterFindsAChannelNotInstalledByItsPayoff() {
        val search = start<ChannelSearchActivity>()
        // The query matches neither channel name, only text the channel carries beside it.
        search.findViewById<SearchView>(app.di.ResourceIds.searchView).setQuery("receipts", true)
        awaitText(search, "Storebox", exact = true)
    }

    @Test
    fun aWebChannelOpenedFromItsNotificationLoadsThePageLinkWithTheReference() {
        (java.net.URL(backend.rootUrl() + "api/channels/21/install").openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; responseCode }
        val screen = start<ChannelContentActivity> {
            // No Channel object is passed. The screen works from the notification's item id,
            // reference and notification id.
            putExtra("openFromNotification", true).putExtra("notificationItemId", 21).putExtra("notificationReference", "r7").putExtra("notificationId", "n9")
        }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the URL the first WebView loaded, once the page's link has come back from the
            // backend.
            val link = views(screen.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
            // The page at that URL is fetched directly and must hold both the channel's title and
            // the reference r7.
            if (link != null) return java.net.URL(link).readText().let { assertTrue(it, "Town Paper" in it && "open r7" in it) }
            Thread.sleep(25)
        }
        throw AssertionError("the channel's page was not loaded")
    }

    @Test
    fun theChannelsOverviewScreenListsTheUsersChannels() {
        // The overview loads the user's channels by itself, with no extras.
        val overview = start<ChannelOverviewActivity>()
        awaitText(overview, "eKey", exact = true)
    }
}
