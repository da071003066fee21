/*
 * Robolectric tests that run the app's mail screens as real activities against the HTTP backend
 * provided by AppBackendTest. They cover message opening, the message screen and its menu, the
 * folders screens, uploads, replies, message actions and the ngdp mailbox. Each test builds an
 * activity with Robolectric.buildActivity and drives it with clicks. When a screen starts another,
 * the test takes the recorded intent from the shadow and builds the next activity from it by hand,
 * and results go back through receiveResult. Nothing on screen or at the backend is ready right
 * after setup(), so every step that depends on a load first polls with idleMainLooperUntil.
 * Outcomes are checked on screen, through the texts/find/findListed view searches, and by reading
 * the backend's JSON over OkHttp. Backend data is shared between tests, so tests that move a
 * message or change a consent put it back before their final assertion.
 */
package dk.torberel.app.mail

import dk.torberel.app.AppBackendTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import dk.torberel.app.presentation.base.SheetComponentActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragment
import dk.torberel.feature.home.widget.WidgetDependencies
import app.entrypoint.ContextEntryPoints
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import dk.torberel.app.App
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.domain.models.message.ngdp.NgdpFiles
import dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent
import dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderComponent
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentFullScreenViewerActivity
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentFragment
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment
import consent.ui.BravaRelConsentFragment
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonFragment
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationActivity
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.pdfium.ShadowPdfiumCore
import standin.print.ShadowPrintManager
import org.robolectric.shadow.api.Shadow
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** The mail screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MailScreensTest : AppBackendTest() {

    /**
     * Message 5004 of folder 30 is expected to stop at the ReceiptComponent step; the shared
     * helper below opens it, answers the step and checks that the message screen follows.
     */
    @Test
    fun messageHeldBackForAReceiptShowsTheReceiptStepAndOpensOnceAnswered() = opensOnceItsStepIsAnsweredOk("5004", "30", ReceiptComponent::class.java)

    /**
     * The same flow for message 5008 of folder 19, whose step is expected to be the
     * PrivateSenderComponent.
     */
    @Test
    fun messageOfAPrivateSenderOpensOnceItsStepIsAnsweredOk() = opensOnceItsStepIsAnsweredOk("5008", "19", PrivateSenderComponent::class.java)

    /** Opens message [id] of [folder] as the folder screen does; the opening shows [step], whose OK opens the message screen. */
    private fun opensOnceItsStepIsAnsweredOk(id: String, folder: String, step: Class<out androidx.fragment.app.Fragment>) {
        // Only the id and folder drive the lookup the assertions depend on; the subject is left
        // empty and the received date is simply now.
        val held = Message.TorberelMessage(id = id, subject = "", unread = true, received = Date(), fId = folder)
        // The intent comes from the activity's own createIntent, so its extras are the ones
        // MessageOpeningActivity reads, not keys guessed by the test.
        val intent = MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), held)
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // first loads are queued on the main looper by the time get() returns.
        val activity = Robolectric.buildActivity(MessageOpeningActivity::class.java, intent).setup().get()

        // The step fragment is added after the opening's checks have run; the wait needs its view
        // as well as its presence, because the button clicked next lives in that view. isInstance
        // lets one helper serve any step class.
        idleMainLooperUntil { activity.supportFragmentManager.fragments.any { step.isInstance(it) && it.view != null } }
        // single() fails if the step fragment was added twice. The click on the next line takes
        // the step view's child at index 1 as its OK button, so it depends on that layout order:
        // any other view at index 1 makes the cast throw ClassCastException.
        val shown = activity.supportFragmentManager.fragments.single { step.isInstance(it) }
        ((shown.view as ViewGroup).getChildAt(1) as Button).performClick()

        // Answering OK makes the opening start the message screen and finish; the wait ends as
        // soon as isFinishing turns true.
        idleMainLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // nextStartedActivity pops the oldest recorded start, so this checks that the first
        // activity the opening started is MessageActivity.
        assertEquals(MessageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aLegalNoticeTappedInItsFolderIsAcknowledgedAtTheBackendAndOpens() {
        // The ngdp folder list; the notice is reached by opening its Hearings folder and tapping
        // the notice's row.
        val folders = ngdpFolders()
        val content = folders.findViewById<View>(android.R.id.content)
        // openListed waits for the Hearings row and clicks its nearest clickable ancestor.
        content.openListed("Hearings")
        // The folder's messages load asynchronously, so the row is awaited before inRowOf looks it
        // up.
        idleMainLooperUntil { content.findListed("Building permit hearing") != null }
        // inRowOf climbs from the subject's text view to the first ancestor that contains
        // swipeDeletePanel and returns that panel, which is where the tap goes.
        content.inRowOf("Building permit hearing", dk.torberel.app.R.id.swipeDeletePanel).performClick()

        // the opening asks for the acknowledgement; its OK marks the notice and opens it
        val opening = Robolectric.buildActivity(MessageOpeningActivity::class.java, shadowOf(folders).nextStartedActivity).setup().get()
        // The acknowledgement step is found by the fragment tag "Promulgation"; its view must
        // exist before bar_button can be looked up inside it.
        idleMainLooperUntil { opening.supportFragmentManager.findFragmentByTag("Promulgation")?.view != null }
        // requireView would throw without a view, which the wait above rules out.
        opening.supportFragmentManager.findFragmentByTag("Promulgation")!!.requireView().findViewById<View>(dk.torberel.app.R.id.bar_button).performClick()
        // Confirming the step makes the opening start the message screen and finish.
        idleMainLooperUntil { opening.isFinishing }
        // The start recorded by the opening is replayed into a MessageActivity, which the flag
        // step below needs.
        val screen = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(opening).nextStartedActivity).setup().get()
        // notice() reads the Hearings folder's message list from the backend again on every call
        // and takes its first entry, so it assumes the notice is the first message listed there.
        fun notice() = org.json.JSONObject(post("messageservice/v2/messages/messagelist", """{"mailboxId":"mb-1","folderId":"nf-hearings"}""")).getJSONArray("messages").getJSONObject(0)
        // This read is not retried, so the acknowledgement has to be stored at the backend by the
        // time the opening has finished.
        assertTrue(notice().getBoolean("legallyNotified"))
        // the acknowledged notice takes a change on its screen
        chooseFromMenu(screen, "FLAG")
        // optBoolean returns false while the field is absent, so the poll also tolerates a notice
        // that has no flag field yet.
        idleMainLooperUntil { notice().optBoolean("flag") }
        assertTrue(notice().optBoolean("flag"))
    }

    /** Each opened message counts; once the rating interactor's count of opened messages is reached, the home tab asks for a rating. */
    @Test
    fun theRatingPromptShowsOnTheHomeTabAfterTenOpenedMessages() {
        // A signed-in user is put into the app state through the WidgetDependencies entry point
        // before anything is opened.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager().setState(dk.torberel.app.domain.models.AppState(dk.torberel.app.domain.models.login.User(id = 1, name = "Anna Jensen")))
        // Ten openings; each one is waited out until the opening finishes, so every opening
        // completes before the next is built.
        repeat(10) {
            // The same message every time: the test relies on the count going by openings, not by
            // distinct messages.
            val waste = Message.TorberelMessage(id = "5002", subject = "", unread = false, received = Date(), fId = "10")
            val opening = Robolectric.buildActivity(MessageOpeningActivity::class.java, MessageOpeningActivity.createIntent(app, waste)).setup().get()
            idleMainLooperUntil { opening.isFinishing }
        }

        // The home tab is started and its controller dropped, since only the dialogs it shows are
        // inspected.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Home)).setup()
        // prompt() scans every dialog Robolectric has recorded and keeps the first one still
        // showing whose texts include the rate prompt's translated message; window!! assumes each
        // recorded dialog has a window.
        fun prompt() = org.robolectric.shadows.ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && dk.torberel.app.domain.models.Translation.rateprompt.message in it.window!!.decorView.texts() }
        // The prompt may appear only after the home tab's own loads, hence the poll.
        idleMainLooperUntil { prompt() != null }
        assertTrue(prompt() != null)
    }

    @Test
    fun quarantinedMessageShowsTheQuarantineScreenAndStaysUnopenedOnBack() {
        // Message 5007 of folder 15 is expected to open on the quarantine screen instead of the
        // message.
        val parcel = Message.TorberelMessage(id = "5007", subject = "", unread = true, received = Date(), fId = "15")
        val intent = MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), parcel)
        val activity = Robolectric.buildActivity(MessageOpeningActivity::class.java, intent).setup().get()
        val content = activity.findViewById<View>(android.R.id.content)

        // Translation.message.quarantinedMessage is matched against every TextView under the
        // content view, since its exact place in the layout is not needed.
        idleMainLooperUntil { dk.torberel.app.domain.models.Translation.message.quarantinedMessage in content.texts() }
        // The first ImageButton in a depth-first walk is taken as the back control, so another
        // ImageButton placed earlier in the tree would receive this click.
        content.find { it is android.widget.ImageButton }!!.performClick()
        idleMainLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Nothing was started, so leaving the quarantine screen does not reach the message screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun messageOpenedFromTheInboxShowsItsBody() {
        // openFromMailTab builds the mail tab, taps the row, runs the opening and returns the
        // message screen it started.
        val screen = openFromMailTab("Waste collection dates")
        val content = screen.findViewById<View>(android.R.id.content)
        // The body loads after the screen is built, so the wait matches the start of its text.
        idleMainLooperUntil { content.texts().any { it.startsWith("Household waste is collected") } }
        assertTrue("Waste collection dates" in content.texts())
        // A longer prefix than the wait used pins the sentence itself, not just its opening words.
        assertTrue(content.texts().any { it.startsWith("Household waste is collected every second Tuesday") })
    }

    @Test
    fun pickingAMailboxInTheUserSelectionShowsItsMailAndClosesTheSelectionWithOk() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // SheetComponentActivity hosts whichever fragment class is named by the "component" extra;
        // here it is SelectUserFragment.
        val intent = Intent(app, SheetComponentActivity::class.java).putExtra("component", SelectUserFragment::class.java.name)
        val sheet = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()

        // Bo Nielsen shares his mailbox with the user in the stand-in's data
        idleMainLooperUntil { sheet.findViewById<View>(android.R.id.content).texts().contains("Bo Nielsen") }
        // The mailbox owner's name is found as an exact TextView match; the click goes to its
        // parent, which the test treats as the row.
        val row = sheet.findViewById<View>(android.R.id.content).find { it is TextView && it.text.toString() == "Bo Nielsen" }!!
        (row.parent as View).performClick()

        // Picking a mailbox finishes the sheet, and its result code must be RESULT_OK.
        idleMainLooperUntil { sheet.isFinishing }
        // The result code is read from the shadow, which keeps what the activity set before
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        val appState = ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager()
        // The choice has to land in the app state as impersoniateUser with user id "2", the id the
        // test expects for that shared mailbox.
        assertEquals("2", appState.state?.impersoniateUser?.userId)
    }

    @Test
    fun mailTabListsTheInboxMessages() {
        val main = mailTab()

        // main_recycler is the mail tab's message list.
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(dk.torberel.app.R.id.main_recycler)
        // The ?: 0 covers an adapter that is not set yet; the wait ends once any message is
        // listed.
        idleMainLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // each row is scrolled into view in turn
        val shown = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            // Idling lets the scroll lay out and bind the rows at the new position before their
            // texts are read.
            ShadowLooper.idleMainLooper()
            // Only attached children are read, so a row far from the current position counts only
            // once scrolled to; rows read twice are harmless to containsAll.
            list.texts()
        }
        // containsAll ignores order and any other messages in the inbox.
        assertTrue(shown.containsAll(listOf("Annual tax statement", "Waste collection dates", "Your electricity bill")))
    }

    @Test
    fun mailTabFetchesTheLatestMailOnceWhileItStaysOpen() {
        // The counter is read before the tab is built, so the difference below counts only this
        // tab's requests to /api/mail/latest, not those of earlier tests.
        val before = backend.served("/api/mail/latest")
        // Building the tab triggers its fetch.
        val list = mailTab().findViewById<androidx.recyclerview.widget.RecyclerView>(dk.torberel.app.R.id.main_recycler)
        // Waiting for a listed message makes sure the first fetch has been answered before the
        // idle period starts.
        idleMainLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // a second of the tab left open: the saved list shows from the local copy, not by fetching again
        repeat(100) { Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        // Exactly one: zero would mean the tab never fetched, two or more that it fetched again
        // while it stayed open.
        assertEquals(1, backend.served("/api/mail/latest") - before)
    }

    @Test
    @Config(shadows = [ShadowPdfiumCore::class], instrumentedPackages = ["com.shockwave.pdfium"])
    fun messageWhoseContentIsAPdfShowsItInThePdfViewer() {
        // ShadowPdfiumCore is installed by the test's @Config for the instrumented
        // com.shockwave.pdfium package, so the PDF viewer can run under Robolectric.
        val screen = openFromMailTab("Annual tax statement")
        // The viewer fragment is added once the statement's content has been downloaded.
        idleMainLooperUntil { screen.supportFragmentManager.fragments.any { it is PdfViewComponentFragment } }
        // single() fails if the screen holds more than one PDF viewer fragment.
        val viewer = screen.supportFragmentManager.fragments.filterIsInstance<PdfViewComponentFragment>().single()
        // the statement downloaded from the backend into the cache is the viewer's file
        val pdf = java.io.File(viewer.requireArguments().getString("URI")!!)
        // The downloaded file is named after the message subject with .pdf appended.
        assertEquals("Annual tax statement.pdf", pdf.name)
        // The file is read as text: it must start with the %PDF header and contain the literal
        // string "(Invoice total due)".
        assertTrue(pdf.readText().startsWith("%PDF") && "(Invoice total due)" in pdf.readText())
        // The page-geometry check is shared with the full-screen attachment test below.
        assertShowsOnePageOfTwoToOne(viewer.requireView().findViewById(dk.torberel.app.R.id.pdfView))
    }

    @Test
    @Config(shadows = [ShadowPdfiumCore::class, ShadowPrintManager::class], instrumentedPackages = ["com.shockwave.pdfium"])
    fun pdfMessagePrintedFromTheMenuOfItsScreenGivesThePrintJobTheStatement() {
        // Print needs the PDF content, so the statement is opened exactly as in the viewer test.
        val screen = openFromMailTab("Annual tax statement")
        // The print item is chosen only after the viewer exists, so the downloaded file is ready.
        idleMainLooperUntil { screen.supportFragmentManager.fragments.any { it is PdfViewComponentFragment } }
        // The viewer's file is kept to compare byte for byte with what the print job writes.
        val statement = java.io.File(screen.supportFragmentManager.fragments.filterIsInstance<PdfViewComponentFragment>().single()
            .requireArguments().getString("URI")!!)
        // PRINT is the label of the overlay menu's button.
        chooseFromMenu(screen, "PRINT")

        // The recorded jobs of ShadowPrintManager are destructured into name and adapter; single()
        // fails unless exactly one job was submitted.
        val (name, adapter) = Shadow.extract<ShadowPrintManager>(screen.getSystemService(android.content.Context.PRINT_SERVICE)).jobs.single()
        // The job is named by the statement's file path.
        assertEquals(statement.path, name)
        // the system lays the job out, then has its pages written to the spooler's file
        var layout: PrintDocumentInfo? = null
        // A4 is the only attribute set and the old attributes are null; the assertion right after
        // reads the captured info, so the adapter has to call back before onLayout returns.
        adapter.onLayout(null, PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(), CancellationSignal(),
            object : PrintDocumentAdapter.LayoutResultCallback() {
                // changed is not checked, only the info the layout reports.
                override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { layout = info }
            }, null)
        // CONTENT_TYPE_DOCUMENT marks the output as a document rather than a photo.
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, layout?.contentType)
        // A file in the app cache serves as the spooler's output file.
        val spooled = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "print-job.pdf")
        // Set only by onWriteFinished; null afterwards would mean the write never reported.
        var written: List<PageRange>? = null
        // ALL_PAGES asks for every page; the descriptor is opened create and write-only, and the
        // write's result is read right after, so it has to complete synchronously.
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor.open(spooled, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY),
            CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                // The pages reported written are kept as a list so they compare by value.
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages.toList() }
            })
        // The adapter reports all pages written, not a range.
        assertEquals(listOf(PageRange.ALL_PAGES), written)
        // The spooled bytes equal the statement's, so the adapter copies the downloaded file
        // unchanged.
        assertTrue(statement.readBytes().contentEquals(spooled.readBytes()))
        // PdfBox-Android parses the spooled file and counts its pages; use closes the document
        // even when counting fails.
        assertEquals(1, com.tom_roush.pdfbox.pdmodel.PDDocument.load(spooled).use { it.numberOfPages })
    }

    @Test
    @Config(shadows = [ShadowPdfiumCore::class], instrumentedPackages = ["com.shockwave.pdfium"])
    fun pdfMessageSharedFromTheMenuOfItsScreenIsHandedOverByTheFileProvider() {
        // No wait comes before SHARE, because chooseFromMenu waits for the subject itself.
        val screen = openFromMailTab("Annual tax statement")
        // The SHARE button in the overlay is found by its label.
        chooseFromMenu(screen, "SHARE")
        // peekNextStartedActivity leaves the start queued for the read on the next line.
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The started intent is a chooser; EXTRA_INTENT holds the wrapped intent that carries the
        // file.
        val send = androidx.core.content.IntentCompat.getParcelableExtra(shadowOf(screen).nextStartedActivity, Intent.EXTRA_INTENT, Intent::class.java)!!
        // a content URI of the app's file provider, which the app picked may read
        val pdf = androidx.core.content.IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // Only scheme and authority are compared, so the file's path inside the provider is free.
        assertEquals("content://com.torberel.activities.fileprovider", "${pdf.scheme}://${pdf.authority}")
        // The receiving app needs this read grant to open a content URI of the provider.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** The PDF viewer has opened the statement, one page of 200 x 100 points as wide as the viewer, which fills the screen's rest. */
    private fun assertShowsOnePageOfTwoToOne(pages: com.github.barteksc.pdfviewer.PDFView) {
        // PDFView opens its document asynchronously, so the page count is awaited before it is
        // asserted.
        idleMainLooperUntil { pages.pageCount == 1 }
        assertEquals(1, pages.pageCount)
        // A 200 x 100 point page scaled to the view's width keeps its 2:1 ratio: on a
        // 1080-pixel-wide view the page must measure 1080 by 540. Both sides are compared as one
        // pair, so a failure shows both.
        assertEquals(pages.width.toFloat() to pages.width / 2f, pages.getPageSize(0).let { it.width to it.height })
        // getLocationInWindow fills x at index 0 and y at index 1; only the top edge is kept.
        val top = IntArray(2).also { pages.getLocationInWindow(it) }[1]
        // A non-zero height whose bottom edge meets the root view's bottom means the viewer
        // reaches the window's end: a top of 200 with a height of 1720 passes in a 1920-high root.
        // The message prints both numbers on failure.
        assertTrue("$top + ${pages.height}", pages.height > 0 && top + pages.height == pages.rootView.height)
    }

    @Test
    fun messageDeletedFromItsScreenGoesToTheTrashAndTheScreenCloses() {
        // A plain-text message, used because its delete needs no flag or move beforehand.
        val screen = openFromMailTab("Library opening hours")
        // The subject is shown once the message has loaded, which the toolbar's menu relies on.
        idleMainLooperUntil { "Library opening hours" in screen.findViewById<View>(android.R.id.content).texts() }

        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        // the toolbar's second action, delete (its actions share one id)
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(1), 0)

        // A successful delete closes the screen.
        idleMainLooperUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // the user's trash folder on the stand-in is 13
        assertTrue(get("api/mail/folders/13/messages").contains("Library opening hours"))
        // Folder 10, the inbox the message was listed in, must no longer list it.
        assertTrue(!get("api/mail/folders/10/messages").contains("Library opening hours"))
    }

    @Test
    fun messageMarkedUnreadFromTheMenuOfItsScreenIsUnreadOnTheBackend() {
        // inboxMessageScreen opens 5002 through the opening screen, bypassing the mail tab.
        val screen = inboxMessageScreen("5002")
        // UNREAD is the label of the overlay's button.
        chooseFromMenu(screen, "UNREAD")

        // The update is sent asynchronously, so the backend's copy is polled; the string match
        // relies on the JSON holding no space after the colon.
        idleMainLooperUntil { get("api/mail/folders/10/messages/5002").contains("\"unread\":true") }
        assertTrue(get("api/mail/folders/10/messages/5002").contains("\"unread\":true"))
    }

    @Test
    fun messageFlaggedFromTheMenuOfItsScreenIsFlaggedOnTheBackend() {
        // Flagging uses the same message and the same menu path as the unread test.
        val screen = inboxMessageScreen("5002")
        chooseFromMenu(screen, "FLAG")

        // Polled at the backend the same way as the unread test.
        idleMainLooperUntil { get("api/mail/folders/10/messages/5002").contains("\"flag\":true") }
        assertTrue(get("api/mail/folders/10/messages/5002").contains("\"flag\":true"))
    }

    @Test
    fun messageMovedFromItsScreenIsListedInTheFolderPicked() {
        // Message 5002 sits in the inbox, folder 10, when the test starts.
        val screen = inboxMessageScreen("5002")
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        // the toolbar's first action, move: the folders screen picks where to
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(0), 0)
        // The move action started the folder picker for result; that intent is replayed into a
        // NewFolderActivity.
        val picker = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        // Tapping Bills in the picker chooses the target folder.
        picker.findViewById<View>(android.R.id.content).openListed("Bills")

        // the folders screen moves it and closes
        idleMainLooperUntil { picker.isFinishing }
        // The outcome is read before the restoring move, and the assertion comes after it, so the
        // backend is reset before any failure ends the test.
        val moved = get("api/mail/folders/30/messages").contains("Waste collection dates")
        // back to the inbox, where the other tests look for it
        moveAtTheBackend("5002", "30", "10")
        assertTrue(moved)
    }

    @Test
    fun messageScreenRecreatedAfterARotationStillMovesFromItsMenu() {
        // The intent of a fully opened screen is reused, and recreate() destroys and rebuilds the
        // activity as a rotation does, so MOVE is chosen on the rebuilt instance.
        val screen = Robolectric.buildActivity(MessageActivity::class.java, inboxMessageScreen("5002").intent).setup().recreate().get()
        // The menu must still work after the rebuild, which the next assertion checks.
        chooseFromMenu(screen, "MOVE")
        // Only the picker's start is checked, not a completed move.
        assertEquals(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java.name,
            shadowOf(screen).nextStartedActivityForResult.intent.component?.className)
    }

    /** The screen of the inbox message [id], opened as the mail list opens it. */
    private fun inboxMessageScreen(id: String): MessageActivity {
        // fId "10" is the inbox, where the other tests expect 5002; unread is false, so no unread
        // state is carried in.
        val message = Message.TorberelMessage(id = id, subject = "", unread = false, received = Date(), fId = "10")
        // openedMessageScreen runs the opening and returns the message screen it starts.
        return openedMessageScreen(MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), message))
    }

    /** Opens the menu of the message screen (its toolbar's last action) and taps the menu's item [name]. */
    private fun chooseFromMenu(screen: MessageActivity, name: String) {
        // The subject shows once the message has loaded; only then is the menu tapped.
        idleMainLooperUntil { screen.findViewById<TextView>(dk.torberel.app.R.id.message_subject).text.isNotEmpty() }
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(2), 0)
        // The tap started the overlay for result; the request keeps the intent and request code
        // needed to answer it.
        val request = shadowOf(screen).nextStartedActivityForResult
        // The overlay runs as its own activity from that intent.
        val menu = Robolectric.buildActivity(dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity::class.java, request.intent).setup().get()
        // The item is found by its exact button text; !! fails at once if there is no such button.
        menu.findViewById<View>(android.R.id.content).find { it is Button && it.text.toString() == name }!!.performClick()
        // The screen acts on the choice only when it receives the overlay's result code and data,
        // which this call delivers; without it nothing happens.
        shadowOf(screen).receiveResult(request.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
    }

    @Test
    fun attachmentListedOnTheMessageScreenOpensFullScreen() {
        // The library message carries a plain-text attachment.
        val screen = openFromMailTab("Library opening hours")
        val content = screen.findViewById<View>(android.R.id.content)
        // The attachment's file name shows once the attachment list has loaded.
        idleMainLooperUntil { "Holiday hours.txt" in content.texts() }

        (content.find { it is TextView && it.text.toString() == "Holiday hours.txt" }!!.parent as View).performClick()
        // peek leaves the start queued for the read below.
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        // A plain-text attachment opens in AttachmentFullScreenViewerActivity.
        assertEquals(AttachmentFullScreenViewerActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(AttachmentFullScreenViewerActivity::class.java, opened).setup().get()
        val shown = viewer.findViewById<View>(android.R.id.content)
        // The text is loaded after setup, so it is awaited in the viewer.
        idleMainLooperUntil { "Closed from 24 to 26 December." in shown.texts() }
        assertTrue("Closed from 24 to 26 December." in shown.texts())
        // The toolbar's title is the attachment's file name.
        assertEquals("Holiday hours.txt", viewer.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar).title)
    }

    @Test
    @Config(shadows = [ShadowPdfiumCore::class], instrumentedPackages = ["com.shockwave.pdfium"])
    fun pdfAttachmentShownFullScreenShowsItsPageAndIsHandedToAnotherAppFromItsMenu() {
        // The tax statement also lists a PDF attachment, statement.pdf.
        val screen = openFromMailTab("Annual tax statement")
        val content = screen.findViewById<View>(android.R.id.content)
        // The attachment row appears once the message's attachments are shown.
        idleMainLooperUntil { "statement.pdf" in content.texts() }
        (content.find { it is TextView && it.text.toString() == "statement.pdf" }!!.parent as View).performClick()
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The started viewer intent is replayed into the full-screen viewer.
        val viewer = Robolectric.buildActivity(AttachmentFullScreenViewerActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The PDF is shown by the same PdfViewComponentFragment used for a PDF body.
        assertTrue(viewer.supportFragmentManager.fragments.any { it is PdfViewComponentFragment })
        // The same page geometry as in the body viewer.
        assertShowsOnePageOfTwoToOne(viewer.findViewById(dk.torberel.app.R.id.pdfView))

        // the toolbar's menu, then its share item
        val toolbar = viewer.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(0), 0)
        // The toolbar's first item started the overlay menu; its choice is handed back directly as
        // OverlayScreen.SHARE under "res" instead of running the overlay.
        val menu = shadowOf(viewer).nextStartedActivity
        shadowOf(viewer).receiveResult(menu, Activity.RESULT_OK, Intent().putExtra("res", dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen.SHARE))
        // The chooser starts only after the choice is received.
        idleMainLooperUntil { shadowOf(viewer).peekNextStartedActivity() != null }

        val chooser = shadowOf(viewer).nextStartedActivity
        // The viewer wraps its hand-over in ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = androidx.core.content.IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        // ACTION_VIEW, so the picked app opens the file.
        assertEquals(Intent.ACTION_VIEW, view.action)
        // the app's file provider hands the downloaded statement to the app that opens it
        assertEquals("com.torberel.activities.fileprovider", view.data?.authority)
        // The URI's last segment is the attachment's file name.
        assertEquals("statement.pdf", view.data?.lastPathSegment)
    }

    @Test
    fun attachmentNoViewerShowsAndNoAppOpensIsOfferedForSavingAndThenNamedUnsupported() {
        // The waste collection message carries a calendar attachment.
        val screen = openFromMailTab("Waste collection dates")
        val content = screen.findViewById<View>(android.R.id.content)
        // The attachment row appears once the message's attachments are shown.
        idleMainLooperUntil { "collection.ics" in content.texts() }

        // no viewer of the app shows a calendar, and no app on this device opens it
        (content.find { it is TextView && it.text.toString() == "collection.ics" }!!.parent as View).performClick()
        // The first tap shows an AlertDialog instead of opening a viewer.
        idleMainLooperUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val offer = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The title is checked by its raw translation key, as the loaded translations leave it;
        // rootView widens the search to the whole dialog.
        assertTrue("attachmentErrorTitle" in offer.findViewById<View>(android.R.id.content)!!.rootView.texts())
        // Accepting the offer opens the full-screen viewer anyway.
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(AttachmentFullScreenViewerActivity::class.java.name, opened.component?.className)
        // Setting up the viewer for an .ics file shows its dialog during setup, so no wait
        // precedes the read below.
        Robolectric.buildActivity(AttachmentFullScreenViewerActivity::class.java, opened).setup()
        val unsupported = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The unsupported-file title key is followed by the file's extension.
        assertTrue("unsupportedFileTitle: ics" in unsupported.findViewById<View>(android.R.id.content)!!.rootView.texts())
    }

    @Test
    fun ngdpAttachmentListedOnTheMessageScreenOpensInTheNgdpViewerWithItsFolder() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // artifact() builds an NgdpArtifact holding a single file and tied to message "ng-1".
        fun artifact(id: String, title: String, type: String, file: NgdpFiles) = NgdpArtifact(id, 1, title, type, "ng-1", null, null, listOf(file), null)
        // A message built locally: folder "nf-inbox", mailbox "mb-1", and two artifacts, the body
        // document and one attachment.
        val permit = Message.NgdpMessage(id = "ng-1", version = 1, messageType = "Message", legallyNotified = false, legallyNotifiedDateTime = null,
            read = true, fId = "nf-inbox", trashed = false, mailboxId = "mb-1", deliveryDate = null, title = "Parking permit approved", senderId = "org-1",
            senderUserId = "org-1", senderName = "Municipality", senderLogoId = null, note = null, reply = false, replyByDate = null, flag = false,
            artifacts = listOf(artifact("art-1", "Permit", "MessageBodyDocument", NgdpFiles("file-1", 1, "text/plain", "permit.txt", "da", 38)),
                artifact("art-3", "Parking zone", "Attachment", NgdpFiles("file-3", 1, "text/plain", "zone.txt", "en", 25))))
        // Opened through the opening screen like the other messages.
        val screen = openedMessageScreen(MessageOpeningActivity.createIntent(app, permit))
        val content = screen.findViewById<View>(android.R.id.content)
        // The attachment list shows zone.txt once the screen has loaded.
        idleMainLooperUntil { "zone.txt" in content.texts() }
        // the Danish file of the message's body is no attachment
        assertTrue("permit.txt" !in content.texts())

        (content.find { it is TextView && it.text.toString() == "zone.txt" }!!.parent as View).performClick()
        // The attachment tap starts the ngdp viewer.
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        // Ngdp attachments open in their own viewer activity.
        assertEquals(NgdpAttachmentFullScreenViewerActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(NgdpAttachmentFullScreenViewerActivity::class.java, opened).setup().get()
        val shown = viewer.findViewById<View>(android.R.id.content)
        // The attachment's text has to be fetched before it shows.
        idleMainLooperUntil { "Zone B: Main Street 1-40." in shown.texts() }
        // The title is the artifact's title, not its file name.
        assertEquals("Parking zone", viewer.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar).title)
        // the drawer ends on the name of the message's folder, fetched from the mailbox
        // (the inbox under its translation key, as the stand-in's translations give it)
        idleMainLooperUntil { "inboxTitle" in shown.texts() }
        // The folder's name shows as the raw key "inboxTitle".
        assertTrue("inboxTitle" in shown.texts())
    }

    @Test
    fun markingAMessageReadInTheMailTabIsKeptByTheBackend() {
        // rowOf finds the row in a freshly built tab; the left action's label reads
        // actionMarkAsRead while the message is unread.
        val row = rowOf(mailTab(), "Annual tax statement")!!
        assertTrue("actionMarkAsRead" in row.texts())
        // The left action view changes the read state.
        row.findViewById<View>(dk.torberel.app.R.id.leftActionView).performClick()
        idleMainLooperUntil { false } // gives the update its time to reach the backend

        // A second MainActivity builds the list anew.
        val reopened = mailTab()
        // After the change the label reads actionMarkAsUnread.
        idleMainLooperUntil { rowOf(reopened, "Annual tax statement")?.texts()?.contains("actionMarkAsUnread") == true }
        assertTrue("actionMarkAsUnread" in rowOf(reopened, "Annual tax statement")!!.texts())
    }

    @Test
    fun aMessageTappedTwiceInTheMailTabBeforeItsScreenShowsOpensOnce() {
        val main = mailTab()
        // surface is the row's tap target.
        val surface = rowOf(main, "Annual tax statement")!!.findViewById<View>(dk.torberel.app.R.id.surface)
        // Two clicks in a row with no looper idle between them, as a quick double tap.
        surface.performClick()
        surface.performClick()
        // The first recorded start is the opening.
        assertEquals(MessageOpeningActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // A second start would be queued behind the first; null means only one was made.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /** The hub opened on its mail tab, as the app's start leaves it. */
    /** The mail tab of the signed-in user, verified as the stand-in's Anna is (an unverified user sees the verify banner instead). */
    private fun mailTab(): MainActivity {
        // The verified user is set before the activity is built, so the tab starts signed in.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager()
            .setState(dk.torberel.app.domain.models.AppState(dk.torberel.app.domain.models.login.User(id = 1, name = "Anna Jensen", verified = true)))
        // The controller is run through setup() and the MainActivity returned; the list loads
        // afterwards.
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Mail)).setup().get()
    }

    /** Taps the mail tab's row of the message with [subject] and runs the message screen that opens. */
    private fun openFromMailTab(subject: String): MessageActivity {
        // A fresh mail tab each time.
        val main = mailTab()
        // The row is looked up by subject; !! fails if it is not listed.
        rowOf(main, subject)!!.findViewById<View>(dk.torberel.app.R.id.surface).performClick()
        // The tap's start is passed on to openedMessageScreen.
        return openedMessageScreen(shadowOf(main).nextStartedActivity)
    }

    /** The mail tab's row of the message with [subject]. */
    private fun rowOf(main: MainActivity, subject: String): View? {
        // The mail tab's list.
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(dk.torberel.app.R.id.main_recycler)
        // The list must have loaded before its positions are walked.
        idleMainLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Positions run from 0 to itemCount - 1.
        for (position in 0 until list.adapter!!.itemCount) {
            // Each position is scrolled into view so its row is bound.
            list.scrollToPosition(position)
            // Idling lays the rows out before their texts are read.
            ShadowLooper.idleMainLooper()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { subject in it.texts() }?.let { return it }
        }
        // null when no attached row shows the subject at any position.
        return null
    }

    /** Runs the opening screen that [opening] starts through its checks, then the message screen it starts. */
    private fun openedMessageScreen(opening: Intent): MessageActivity {
        // The intent must target the opening activity, or the helper fails at once.
        assertEquals(MessageOpeningActivity::class.java.name, opening.component?.className)
        // The opening runs its checks after setup.
        val activity = Robolectric.buildActivity(MessageOpeningActivity::class.java, opening).setup().get()
        // It finishes once it has started the next screen.
        idleMainLooperUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        // A message with a step to answer would not reach here, so this helper covers messages
        // that open straight through.
        assertEquals(MessageActivity::class.java.name, next?.component?.className)
        // The message screen built from the intent the opening started.
        return Robolectric.buildActivity(MessageActivity::class.java, next).setup().get()
    }

    @Test
    fun theFoldersScreenOfTheMailTabListsAFolderAndOpensItsMessages() {
        // foldersScreen builds NewFolderActivity from its base intent.
        val folders = foldersScreen()
        val content = folders.findViewById<View>(android.R.id.content)

        // The row that opens all folders shows the raw key "foldersButton".
        content.openListed("foldersButton")
        // Bills is opened from the all-folders list.
        content.openListed("Bills")

        // The folder's messages load asynchronously.
        idleMainLooperUntil { content.findListed("Loan agreement") != null }
        // FolderDetailsFragment is the screen of the opened folder.
        assertTrue(folders.supportFragmentManager.fragments.any { it is dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment })
        assertTrue(content.findListed("Loan agreement") != null)
    }

    @Test
    fun messagePickedInAFolderIsMovedByTheMoveActionToTheFolderPicked() {
        // A fresh Contracts folder is made for user 1 and its id taken from the response.
        val contracts = org.json.JSONObject(post("api/mail/folders", """{"name":"Contracts","userId":"1"}""")).getString("id")
        val folders = foldersScreen()
        val content = folders.findViewById<View>(android.R.id.content)
        // Through all folders to Bills, as in the previous test.
        content.openListed("foldersButton")
        content.openListed("Bills")
        // Bills has to list its message before selection mode can pick it.
        idleMainLooperUntil { content.findListed("Loan agreement") != null }
        // picked in selection mode, the message is offered the actions by the action button
        val menu = (content.find { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).menu
        (menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(menu.findItem(dk.torberel.app.R.id.menu_edit), 0)
        // Edit mode shows each row's swipeActionButton; inRowOf looks it up again on every poll
        // until it becomes visible.
        idleMainLooperUntil { content.inRowOf("Loan agreement", dk.torberel.app.R.id.swipeActionButton).visibility == View.VISIBLE }
        // The button selects the row.
        content.inRowOf("Loan agreement", dk.torberel.app.R.id.swipeActionButton).performClick()
        // The fab opens the action overlay for the selection.
        folders.findViewById<View>(dk.torberel.app.R.id.foldersDetailsFab).performClick()
        // The overlay's intent is kept so its answer can be matched to it.
        val actions = shadowOf(folders).nextStartedActivityForResult.intent
        // The overlay's MOVE choice is handed back without running it.
        shadowOf(folders).receiveResult(actions, Activity.RESULT_OK, Intent().putExtra("res", dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen.MOVE))

        // MOVE then starts the folder picker for result.
        val pick = shadowOf(folders).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java, pick).setup().get()
        // The new folder is picked.
        picker.findViewById<View>(android.R.id.content).openListed("Contracts")
        // The picker finishes once the move is sent.
        idleMainLooperUntil { picker.isFinishing }
        // Read before the restoring move, so the restore runs before the assertion can fail.
        val moved = get("api/mail/folders/$contracts/messages").contains("Loan agreement")
        // back to Bills, where the other tests look for it
        moveAtTheBackend("5004", contracts, "30")
        assertTrue(moved)
    }

    @Test
    fun aFolderMadeInTheFolderSheetIsListedAndDeletedFromItAgain() {
        // the sheet as the folders screen opens it, at the root of the user's own folders
        val made = folderSheet(android.os.Bundle().apply { putBoolean("isNgdp", false) })
        // firstInput takes the new folder's name.
        made.findViewById<android.widget.EditText>(dk.torberel.app.R.id.firstInput).setText("Receipts")
        // Confirm is found by its exact label.
        made.findViewById<View>(android.R.id.content).find { it is Button && it.text.toString() == "Confirm" }!!.performClick()
        // The sheet closes once the folder is made.
        idleMainLooperUntil { made.isFinishing }
        // The sheet reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(made).resultCode)

        // A new folders screen loads the lists again.
        val content = foldersScreen().findViewById<View>(android.R.id.content)
        content.openListed("foldersButton")
        // The made folder shows among all folders.
        idleMainLooperUntil { content.findListed("Receipts") != null }
        assertTrue(content.findListed("Receipts") != null)

        // the same sheet in edit mode deletes it
        val id = org.json.JSONArray(get("api/mail/folders?userId=1")).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .single { it.getString("name") == "Receipts" }.getString("id")
        // Only id and name are given, enough for the sheet's edit mode.
        val folder = dk.torberel.app.domain.models.folder.TorberelFolder(id = id, name = "Receipts")
        // createBundle with editFolder gives the sheet's arguments for editing that folder.
        val edit = folderSheet(dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment.createBundle(editFolder = folder))
        // The first ImageView with a drawable is taken as the delete control.
        edit.findViewById<View>(android.R.id.content).find { it is android.widget.ImageView && it.drawable != null }!!.performClick()
        // The sheet closes after deleting.
        idleMainLooperUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        // The folder's name has gone from the user's folder JSON.
        assertTrue("Receipts" !in get("api/mail/folders?userId=1"))
    }

    @Test
    fun theInboxShortcutOnTheFoldersScreenListsTheInboxMessages() {
        // The inbox shortcut lives on the screen's first page.
        val folders = foldersScreen()
        val content = folders.findViewById<View>(android.R.id.content)

        // the system folders stand as squares above the list of all folders
        var square: View? = null
        // (each list on the screen is scrolled through first, which lays its rows out)
        idleMainLooperUntil { content.findListed("Inbox"); square = content.find { it is dk.torberel.app.presentation.ui.mail.folder.newfolders.view.FolderSquareView }
            ?.let { row -> (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) }.firstOrNull { "Inbox" in it.texts() } }; square != null }
        // The square found in the wait above is clicked.
        square!!.performClick()

        // The inbox's messages list.
        idleMainLooperUntil { content.findListed("Waste collection dates") != null }
        // The shortcut opens the same details fragment as a folder row.
        assertTrue(folders.supportFragmentManager.fragments.any { it is dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment })
        // Loan agreement is in Bills, so its absence shows that only the inbox is listed.
        assertTrue(content.findListed("Loan agreement") == null)
    }

    @Test
    fun aFolderEditedFromTheAllFoldersListIsRenamedAndMovedUnderTheFolderPicked() {
        // Household is the target folder.
        post("api/mail/folders", """{"name":"Household","userId":"1"}""")
        // Warranties is the folder to rename and move.
        post("api/mail/folders", """{"name":"Warranties","userId":"1"}""")
        // The screen is built after both folders exist, so its lists include them.
        val folders = foldersScreen()
        val content = folders.findViewById<View>(android.R.id.content)
        content.openListed("foldersButton")
        // Warranties shows in all folders before edit mode.
        idleMainLooperUntil { content.findListed("Warranties") != null }
        // in edit mode a folder opens in the folder sheet
        val menu = (content.find { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).menu
        (menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(menu.findItem(dk.torberel.app.R.id.menu_edit), 0)
        // In edit mode the row starts the folder sheet instead of opening the folder.
        content.openListed("Warranties")
        // The sheet is started without a result request.
        val sheet = Robolectric.buildActivity(SheetComponentActivity::class.java, shadowOf(folders).nextStartedActivity).setup().get()

        // The new name.
        sheet.findViewById<android.widget.EditText>(dk.torberel.app.R.id.firstInput).setText("Guarantees")
        // The defaultFolderLocation row starts the folder picker for result.
        sheet.findViewById<View>(android.R.id.content).openListed("defaultFolderLocation")
        // The picker's request intent, used again to deliver its result.
        val pick = shadowOf(sheet).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java, pick).setup().get()
        // Household is chosen.
        picker.findViewById<View>(android.R.id.content).openListed("Household")
        // menu_done confirms the pick and sets the picker's result.
        shadowOf(picker).clickMenuItem(dk.torberel.app.R.id.menu_done)
        // The picker's code and data are handed back to the sheet.
        shadowOf(sheet).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Confirm saves the name and the new parent together.
        sheet.findViewById<View>(android.R.id.content).find { it is Button && it.text.toString() == "Confirm" }!!.performClick()

        // The sheet closes once saved.
        idleMainLooperUntil { sheet.isFinishing }
        // the backend lists it renamed, as the only subfolder of the folder picked
        val roots = org.json.JSONArray(get("api/mail/folders?userId=1")).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        // Subfolders nest under the "folders" array of their parent; single() fails if Household
        // appears twice.
        val household = roots.single { it.getString("name") == "Household" }.getJSONArray("folders")
        // The renamed folder is Household's only subfolder.
        assertEquals(listOf("Guarantees"), (0 until household.length()).map { household.getJSONObject(it).getString("name") })
        // Neither the old nor the new name is left at the root.
        assertTrue(roots.none { it.getString("name") in listOf("Warranties", "Guarantees") })
    }

    @Test
    fun theMailListStartedForAFolderListsItsMessages() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The folder is passed as a Serializable extra under "folder"; the cast selects the
        // Serializable overload of putExtra.
        val list = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity::class.java, Intent(app, dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity::class.java)
            .putExtra("folder", dk.torberel.app.domain.models.folder.TorberelFolder(id = "30", name = "Bills") as java.io.Serializable)).setup().get()
        val content = list.findViewById<View>(android.R.id.content)
        // The list loads its messages from the backend.
        idleMainLooperUntil { content.findListed("Loan agreement") != null }
        assertTrue(content.findListed("Loan agreement") != null)
    }

    @Test
    fun sharedFoldersThatFailToReloadShowTheErrorAndKeepTheirRows() {
        // The folders screen with both tabs.
        val folders = foldersScreen()
        val content = folders.findViewById<View>(android.R.id.content)
        // The tab at index 1 lists shared folders.
        folders.getMainTabLayout().getTabAt(1)!!.select()
        // The share row must show before the failure is set up.
        idleMainLooperUntil { content.findListed("Bo Nielsen") != null }
        // the shares request now fails, as offline
        val offline = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(dk.torberel.app.network.Api::class.java)) { _, _, _ ->
            throw java.net.ConnectException("offline") } as dk.torberel.app.network.Api
        // ViewModelProvider keyed on the main fragment returns the model instance that fragment
        // already uses.
        val model = androidx.lifecycle.ViewModelProvider(folders.supportFragmentManager.fragments.first { it is dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFolderMainFragment })[dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel::class.java]
        // The field getTorberelSharesInteractor is replaced by reflection with an interactor over
        // an Api on which every call throws; the name must match exactly or getDeclaredField
        // throws.
        model.javaClass.getDeclaredField("getTorberelSharesInteractor").apply { isAccessible = true }
            .set(model, dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor(offline))
        // Switching away and back makes the tab load its shares again, now through the failing
        // interactor.
        folders.getMainTabLayout().getTabAt(0)!!.select()
        folders.getMainTabLayout().getTabAt(1)!!.select()
        // The failure is shown as a dialog.
        idleMainLooperUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing })
        // The rows shown before the failure stay.
        assertTrue(content.findListed("Bo Nielsen") != null)
    }

    /** The folders screen as the mail tab's folder button opens it (its base intent). */
    private fun foldersScreen() = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java,
        dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity.createBaseIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun fileUploadedFromTheUploadsFolderIsPreviewedNamedPutInTheFolderPickedAndListed() {
        // The upload needs a loaded user.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // the profile tab loads the signed-in user; only a verified user may upload
        val appState = ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager()
        // The profile tab loads the current user into the app state.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Profile)).setup()
        // The wait ends once the state holds a user.
        idleMainLooperUntil { appState.state?.currentUser != null }
        val folders = foldersScreen()
        // The uploads row is found by its translated title.
        folders.findViewById<View>(android.R.id.content).openListed(dk.torberel.app.domain.models.Translation.uploads.title)
        // The upload button appears once the uploads screen is shown.
        idleMainLooperUntil { folders.findViewById<View>(dk.torberel.app.R.id.uploadButton) != null }
        // The button starts the system's file picker.
        folders.findViewById<View>(dk.torberel.app.R.id.uploadButton).performClick()
        // the user picks a file in the system's picker
        val file = java.io.File(app.cacheDir, "meter.txt").apply { writeText("Meter 4711: 1234 kWh") }
        val picking = shadowOf(folders).nextStartedActivityForResult.intent
        // The upload button asks for ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, picking.action)
        // The pick is answered with the file's Uri, as a picker would.
        shadowOf(folders).receiveResult(picking, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))

        // The folders screen then starts the upload screen for result.
        val intent = shadowOf(folders).nextStartedActivityForResult.intent
        // The upload screen runs from that intent.
        val upload = Robolectric.buildActivity(FileUploadActivity::class.java, intent).setup().get()
        val content = upload.findViewById<View>(android.R.id.content)
        // the text is previewed, the file's name proposed and the inbox is the folder until another is picked
        idleMainLooperUntil { "Meter 4711: 1234 kWh" in content.texts() && "Inbox" in content.texts() }
        // The file's name is proposed as the document's name.
        assertEquals("meter.txt", upload.findViewById<android.widget.EditText>(dk.torberel.app.R.id.inputEditText).text.toString())

        // The folder row, contentLayout, starts the folder picker.
        upload.findViewById<View>(dk.torberel.app.R.id.contentLayout).performClick()
        val pick = shadowOf(upload).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java, pick).setup().get()
        // Bills is picked.
        picker.findViewById<View>(android.R.id.content).openListed("Bills")
        // Done confirms the pick.
        shadowOf(picker).clickMenuItem(dk.torberel.app.R.id.menu_done)
        // The picker must report RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The pick goes back to the upload screen.
        shadowOf(upload).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The chosen folder's name replaces Inbox.
        idleMainLooperUntil { "Bills" in content.texts() }

        // The proposed name is replaced.
        upload.findViewById<android.widget.EditText>(dk.torberel.app.R.id.inputEditText).setText("Meter reading")
        // Submit finishes the upload screen.
        upload.findViewById<View>(dk.torberel.app.R.id.submitButton).performClick()
        // Submitting sets RESULT_OK without a wait, so the code is read at once.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        // The listing below depends on the upload screen's result reaching the folders screen.
        shadowOf(folders).receiveResult(intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        // the file is uploaded into Bills and listed on the uploads screen
        idleMainLooperUntil { folders.findViewById<View>(android.R.id.content).findListed("Meter reading") != null }
        assertTrue(folders.findViewById<View>(android.R.id.content).findListed("Meter reading") != null)
        // The backend lists the file under its new name in folder 30.
        assertTrue("Meter reading" in get("api/mail/folders/30/messages?userId=1"))
    }

    @Test
    fun searchingTheMailTabShowsOnlyTheMatchingMessages() {
        // The tab built for search.
        val main = mailTab()
        val content = main.findViewById<View>(android.R.id.content)
        // The list has to be filled before searching.
        idleMainLooperUntil { content.findListed("Waste collection dates") != null }

        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        // menu_search holds the SearchView as its action view.
        val search = toolbar.menu.findItem(dk.torberel.app.R.id.menu_search)
        // Expanding the item opens the SearchView before a query is set.
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("electricity", true)

        // setQuery submits "electricity"; the non-matching row disappearing marks the search as
        // applied.
        idleMainLooperUntil { content.findListed("Waste collection dates") == null }
        // the list's own loads still arriving from the backend leave the results as they are
        idleMainLooperUntil { false }
        // The match still shows after the wait.
        assertTrue(content.findListed("Your electricity bill") != null)
        // Both non-matching messages are gone from every list.
        assertTrue(content.findListed("Annual tax statement") == null && content.findListed("Waste collection dates") == null)
    }

    @Test
    fun legalNotificationsPickedInAFolderAreMarkedNotifiedAndListedOnThePromulgationScreen() {
        // The ngdp folder list.
        val folders = ngdpFolders()
        val content = folders.findViewById<View>(android.R.id.content)
        // The Notices folder.
        content.openListed("Notices")

        // both notices are picked in selection mode, then the action button confirms them
        idleMainLooperUntil { content.findListed("Road works decision") != null }
        // The folder screen's toolbar is the first one in the tree.
        val menu = (content.find { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).menu
        (menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(menu.findItem(dk.torberel.app.R.id.menu_edit), 0)
        // Both notices are picked in turn.
        for (title in listOf("Road works decision", "Property tax assessment")) {
            // check() looks the button up anew on every call, since rows can be laid out again
            // while waiting.
            fun check() = content.inRowOf(title, dk.torberel.app.R.id.swipeActionButton)
            // Each row's select button appears only in edit mode.
            idleMainLooperUntil { check().visibility == View.VISIBLE }
            // Clicking selects the row.
            check().performClick()
        }
        // The fab confirms the whole selection.
        folders.findViewById<View>(dk.torberel.app.R.id.foldersDetailsFab).performClick()

        // (a locked message also opens as it is picked, as the screen does for any event of a locked message)
        var next: Intent? = null
        // generateSequence stops at the first null from nextStartedActivity, so this drains
        // recorded starts in order until the promulgation screen's, dropping the others.
        idleMainLooperUntil { next = generateSequence { shadowOf(folders).nextStartedActivity }
            .firstOrNull { it.component?.className == MultiPromulgationActivity::class.java.name }; next != null }
        // The promulgation screen runs from that intent.
        val promulgation = Robolectric.buildActivity(MultiPromulgationActivity::class.java, next).setup().get()
        val shown = promulgation.findViewById<View>(android.R.id.content)
        // Its list loads the confirmed notices.
        idleMainLooperUntil { shown.findListed("Road works decision") != null }
        // Both picked notices are listed.
        assertTrue(shown.findListed("Road works decision") != null && shown.findListed("Property tax assessment") != null)
        // the backend holds both as legally notified
        val notices = org.json.JSONObject(post("messageservice/v2/messages/messagelist", """{"mailboxId":"mb-1","folderId":"nf-notices"}""")).getJSONArray("messages")
        // Both entries in list order are legally notified.
        assertEquals(listOf(true, true), (0 until notices.length()).map { notices.getJSONObject(it).getBoolean("legallyNotified") })
    }

    /**
     * Posts JSON synchronously with a new OkHttpClient to a path under backend.rootUrl() and
     * returns the raw body; body!! throws on a response without one, and string() closes it.
     */
    private fun post(path: String, json: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.rootUrl() + path)
        .post(okhttp3.RequestBody.create("application/json".toMediaType(), json)).build()).execute().body!!.string()

    private fun folderSheet(arguments: android.os.Bundle): SheetComponentActivity {
        // The sheet hosts NewFolderComponentFragment with arguments under "arguments".
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SheetComponentActivity::class.java)
            .putExtra("component", dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment::class.java.name)
            .putExtra("arguments", arguments)
        // The sheet after setup, with its inputs laid out.
        return Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()
    }

    /** Waits for the row showing [text] and clicks it. */
    /** The view with this id in the row that lists the text. */
    private fun View.inRowOf(text: String, id: Int): View =
        generateSequence(findListed(text)) { it.parent as? View }.first { it.findViewById<View>(id) != null }.findViewById(id)

    private fun View.openListed(text: String) {
        // Set inside the poll; null until the text is found.
        var row: View? = null
        // Each poll searches every list on the screen again.
        idleMainLooperUntil { row = findListed(text); row != null }
        // The clicked view is the row's first clickable ancestor, or the text itself; if the text
        // never appeared, the sequence starts at null, is empty and first() throws
        // NoSuchElementException.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The text view showing [text], looked for row by row in each list on the screen (its rows may be as tall as the list). */
    private fun View.findListed(text: String): View? {
        // A match anywhere in the current tree wins before any list is scrolled.
        find { it is TextView && it.text.toString() == text }?.let { return it }
        // Every RecyclerView under this view is collected.
        val lists = ArrayList<androidx.recyclerview.widget.RecyclerView>()
        // The predicate always returns false, so find visits every view and collects the lists on
        // the way.
        find { if (it is androidx.recyclerview.widget.RecyclerView) lists.add(it); false }
        // A list without an adapter yields no positions.
        for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each position is brought into view.
            list.scrollToPosition(position)
            // Idling binds the scrolled row before its text is searched, e.g. positions 0 to 4 for
            // five items.
            ShadowLooper.idleMainLooper()
            // The search covers only that list's attached children.
            list.find { it is TextView && it.text.toString() == text }?.let { return it }
        }
        // null when no list holds the text at any position.
        return null
    }

    @Test
    fun replyWrittenFromTheMessagesReplyHeaderIsSentAndStoredInSent() {
        // the waste collection dates may be answered (reply status 1) in a written reply
        val reply = Robolectric.buildActivity(TorberelReplyActivity::class.java, replyScreenFromHeader(inboxMessageScreen("5002"), TorberelReplyActivity::class.java)).setup().get()
        // send types the text and taps the toolbar's send action.
        send(reply, "Is glass collected too?")

        // Folder 11 is expected to hold the reply, with "Re: " before the subject.
        assertTrue(get("api/mail/folders/11/messages").contains("Re: Waste collection dates"))
        // The original message is marked as replied.
        assertTrue(get("api/mail/folders/10/messages/5002").contains("\"replied\":true"))
    }

    @Test
    fun ngdpReplyIsDraftedUploadedAndSentFromTheReplyHeader() {
        // the permit may be answered, and the user's mailbox may save drafts and send
        val screen = ngdpInboxMessageScreen("Parking permit approved")
        // The reply header starts NgdpReplyActivity, which runs from that intent.
        val reply = Robolectric.buildActivity(NgdpReplyActivity::class.java, replyScreenFromHeader(screen, NgdpReplyActivity::class.java)).setup().get()
        // Sending asserts the confirmation toast and the screen's close.
        send(reply, "Thank you")

        // The ngdp message "ng-1" is marked as replied.
        assertTrue(get("messageservice/v2/mb-1/messages/ng-1").contains("\"replied\":true"))
    }

    @Test
    fun replyScreenStartedWithoutAMessageCloses() {
        // Built with no intent extras.
        val reply = Robolectric.buildActivity(TorberelReplyActivity::class.java).setup().get()
        // Without a message the screen finishes right in setup.
        assertTrue(reply.isFinishing)
    }

    @Test
    fun signButtonOpensTheSigningServicesPageOfTheMessageInTheBrowser() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // a browser that offers custom tabs; the tab service itself is not bound here
        val browser = android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.chrome"; name = "Browser" } }
        // An http view intent resolves to the browser package, so a browser is found.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://")), browser)
        // The custom tabs service of that browser.
        val tabs = android.content.pm.ResolveInfo().apply { serviceInfo = android.content.pm.ServiceInfo().apply { packageName = "com.android.chrome"; name = "Tabs" } }
        // Registers the service for the custom tabs action.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome"), tabs)
        // Binding the service fails, so no tab session is connected.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // A message whose sign status has code 2.
        val contract = Message.TorberelMessage(id = "5002", subject = "Waste collection dates", unread = false, received = Date(), fId = "10",
            sign = dk.torberel.app.domain.models.message.Sign(dk.torberel.app.domain.models.shared.Status(2, "Sign", "Awaiting your signature"), null))
        // The message is put under the simple class name of Message as the key.
        val args = android.os.Bundle().apply { putParcelable(Message::class.java.simpleName, contract) }
        // The sheet hosts SignButtonFragment with those arguments.
        val intent = Intent(app, SheetComponentActivity::class.java).putExtra("component", SignButtonFragment::class.java.name).putExtra("arguments", args)
        // The sign button shows after setup.
        val host = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()
        // The button starts SignActivity for result.
        host.findViewById<Button>(dk.torberel.app.R.id.button).performClick()

        // SignActivity runs from the started intent.
        val sign = Robolectric.buildActivity(SignActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // Set inside the poll.
        var page: String? = null
        // Drains starts until the first ACTION_VIEW and keeps its URL.
        idleMainLooperUntil { page = generateSequence { shadowOf(sign).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.data?.toString(); page != null }
        // The page is the backend's signing page for the message's id.
        assertEquals(backend.rootUrl() + "signing/5002", page)
        get(page!!.removePrefix(backend.rootUrl()))
        // The stored message must then contain "type":3.
        assertTrue(get("api/mail/folders/10/messages/5002").contains("\"type\":3"))
    }

    @Test
    fun replyFormOpenedFromTheReplyButtonIsFilledInAndSubmittedToTheSender() {
        // the bill's screen shows the reply button of its reply form
        val screen = billScreen()
        // The reply action fragment is tagged with its simple class name.
        idleMainLooperUntil { screen.supportFragmentManager.findFragmentByTag(ReplyActionFragment::class.java.simpleName)?.view != null }
        // Its button starts the reply form for result.
        screen.supportFragmentManager.findFragmentByTag(ReplyActionFragment::class.java.simpleName)!!.requireView().findViewById<Button>(dk.torberel.app.R.id.button).performClick()
        // The form runs from that intent.
        val form = Robolectric.buildActivity(TorberelReplyFormActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        fun field() = form.findViewById<View>(android.R.id.content).find { it is android.widget.EditText } as android.widget.EditText?
        idleMainLooperUntil { field() != null }
        // The form's send button.
        val submit = form.findViewById<Button>(dk.torberel.app.R.id.singleFrameButton)
        // the comment is required: the form can't be sent without it
        assertTrue(!submit.isEnabled)

        // Writing the comment.
        field()!!.setText("Paid by card")
        // The button is enabled once the text has reached the form.
        idleMainLooperUntil { form.findViewById<Button>(dk.torberel.app.R.id.singleFrameButton).isEnabled }
        // Sends the form.
        form.findViewById<Button>(dk.torberel.app.R.id.singleFrameButton).performClick()

        // The form closes after sending.
        idleMainLooperUntil { form.isFinishing }
        // The result must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The backend's message holds the comment and is marked as replied.
        assertTrue(get("api/mail/folders/10/messages/5003").let { it.contains("Paid by card") && it.contains("\"replied\":true") })
    }

    @Test
    fun messageActionIsFetchedFromTheSenderAndItsLinkOpened() {
        // The action's hosted fragment runs without a message screen.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The electricity bill, message 5003.
        val bill = Message.TorberelMessage(id = "5003", subject = "Your electricity bill", unread = true, received = Date(), fId = "10")
        // the message screen holds the message it shows
        val appState = ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager()
        // An empty state is made when none exists, since the next line writes into it.
        if (appState.state == null) appState.setState(dk.torberel.app.domain.models.AppState())
        // The fragment's message is set in the app state by hand.
        appState.state!!.currentMessage = bill
        // An INFORMATION action with no url of its own; the link is expected from the sender.
        val action = dk.torberel.app.domain.models.message.Action(id = "act2", label = "Tariffs", text = null, description = null,
            actionType = dk.torberel.app.domain.models.message.ActionType.INFORMATION, payload = null, url = null, enabled = true, consentSubscription = null)
        // The action is put under the simple class name of Action as the key.
        val args = android.os.Bundle().apply { putParcelable(dk.torberel.app.domain.models.message.Action::class.java.simpleName, action) }
        // The sheet hosts MessageActionOpenFragment.
        val intent = Intent(app, SheetComponentActivity::class.java).putExtra("component", MessageActionOpenFragment::class.java.name).putExtra("arguments", args)
        // The sheet runs with the action's content laid out.
        val host = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()
        // Tapping contentLayout fetches the action.
        host.findViewById<View>(dk.torberel.app.R.id.contentLayout).performClick()

        // The link opens once fetched.
        idleMainLooperUntil { shadowOf(host).peekNextStartedActivity() != null }
        val chooser = shadowOf(host).nextStartedActivity
        // The chooser wraps a view intent with the sender's link.
        assertEquals("https://example.org/tariffs", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.data.toString())
    }

    @Test
    fun paymentActionOnTheMessageScreenIsFetchedFromTheSenderAndOpensItsPaymentPage() {
        // billScreen opens 5003 with its four actions.
        val screen = billScreen()
        // act1 is the bill's payment action.
        val pay = actionButton(screen, "act1")
        // Payment actions use MessageActionButtonFragment.
        assertTrue(pay is MessageActionButtonFragment)
        // The button fetches the payment link.
        pay.requireView().findViewById<Button>(dk.torberel.app.R.id.button).performClick()

        // The page opens once fetched.
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The payment page for message 5003.
        assertEquals("https://example.org/pay/5003", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun mobilePayActionOpensTheMobilePayAppWithThePaymentLink() {
        // The bill screen hosts the payment app's action.
        val screen = billScreen()
        // The payment app's deep link as the bill's act3 action gives it.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("mobilepay://send?phone=12345678&amount=412.50"))
        // Registering a resolver makes the link openable.
        shadowOf(screen.packageManager).addResolveInfoForIntent(link, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dk.danskebank.mobilepay"; name = "Pay" } })
        // The act3 button opens the link.
        actionButton(screen, "act3").requireView().findViewById<Button>(dk.torberel.app.R.id.button).performClick()

        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The started intent carries the same link.
        assertEquals(link.data, shadowOf(screen).nextStartedActivity.data)
    }

    @Test
    fun mobilePayActionWithoutTheAppOffersItsStoreListing() {
        // No resolver is registered, so the link cannot be opened.
        val screen = billScreen()
        // Tapping act3 shows the store offer.
        actionButton(screen, "act3").requireView().findViewById<Button>(dk.torberel.app.R.id.button).performClick()

        // The offer appears as an AlertDialog.
        idleMainLooperUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting opens the store.
        idleMainLooperUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The store's details page for the app's package.
        assertEquals("market://details?id=dk.danskebank.mobilepay", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun consentActionGivesTheConsentOfItsSubscriptionToTheSender() {
        // The bill screen with its consent action.
        val screen = billScreen()
        // act4 is the bill's consent action.
        val button = actionButton(screen, "act4").requireView().findViewById<Button>(dk.torberel.app.R.id.button)
        // the button acts once the subscription's status is loaded
        idleMainLooperUntil { button.hasOnClickListeners() }
        // Opens the consent dialog.
        button.performClick()
        // The consent dialog is tagged "consent".
        idleMainLooperUntil { (screen.supportFragmentManager.findFragmentByTag("consent") as? BravaRelConsentFragment)?.view != null }
        // actionButton gives the consent.
        screen.supportFragmentManager.findFragmentByTag("consent")!!.requireView().findViewById<Button>(dk.torberel.app.R.id.actionButton).performClick()

        // The backend stores the consent.
        idleMainLooperUntil { get("api/consents/subscriptions/cs1").contains("\"consented\":true") }
        // The subscription reads consented.
        assertTrue(get("api/consents/subscriptions/cs1").contains("\"consented\":true"))
    }

    @Test
    fun consentDialogShownAgainAfterARotationShowsItsSubscriptionAndGivesTheConsent() {
        // The consent is withdrawn first, so the test starts unconsented whatever ran before.
        withdrawConsentAtTheBackend()
        // The bill screen is built from the intent, keeping its controller for recreate().
        val controller = Robolectric.buildActivity(MessageActivity::class.java, billScreen().intent).setup()
        // act4's button from the new screen.
        val button = actionButton(controller.get(), "act4").requireView().findViewById<Button>(dk.torberel.app.R.id.button)
        // The button acts only after the status loads.
        idleMainLooperUntil { button.hasOnClickListeners() }
        // Opens the consent dialog.
        button.performClick()
        // dialog() looks the fragment up in the current instance every time, since recreate()
        // replaces it.
        fun dialog() = (controller.get().supportFragmentManager.findFragmentByTag("consent") as? BravaRelConsentFragment)?.view
        // The dialog appears before the rebuild.
        idleMainLooperUntil { dialog() != null }
        // recreate() rebuilds the activity as a rotation does.
        controller.recreate()
        // The dialog comes back with the rebuilt activity.
        idleMainLooperUntil { dialog() != null }
        // The subscription's title shows again.
        assertTrue("Offers and news" in dialog()!!.texts())
        // The consent is given from the restored dialog.
        dialog()!!.findViewById<Button>(dk.torberel.app.R.id.actionButton).performClick()

        // The backend stores the consent.
        idleMainLooperUntil { get("api/consents/subscriptions/cs1").contains("\"consented\":true") }
        // Read before the reset, so the reset runs before the assertion can fail.
        val consented = get("api/consents/subscriptions/cs1").contains("\"consented\":true")
        // back as the seed has it, for the other consent test
        withdrawConsentAtTheBackend()
        // The consent was given.
        assertTrue(consented)
    }

    /**
     * Puts the subscription back to not consented; close() frees the response without reading it.
     */
    private fun withdrawConsentAtTheBackend() = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.rootUrl() + "api/consents/subscriptions/cs1")
        .put(okhttp3.RequestBody.create("application/json".toMediaType(), "{\"consented\":false}")).build()).execute().close()

    @Test
    fun noteWrittenOnTheMessageScreenIsSavedWithTheMessage() {
        // The bill screen with its notes field.
        val screen = billScreen()
        // The notes fragment appears with the message.
        idleMainLooperUntil { screen.supportFragmentManager.fragments.any { it is NotesComponentFragment && it.view != null } }
        // single() fails unless exactly one notes fragment exists.
        val notes = screen.supportFragmentManager.fragments.filterIsInstance<NotesComponentFragment>().single()
        // No save button is pressed; the test waits for the backend to hold the text.
        notes.requireView().findViewById<android.widget.EditText>(dk.torberel.app.R.id.inputField).setText("Paid on the 20th")

        // The note reaches the backend's copy of the message.
        idleMainLooperUntil { get("api/mail/folders/10/messages/5003").contains("Paid on the 20th") }
        assertTrue(get("api/mail/folders/10/messages/5003").contains("Paid on the 20th"))
    }

    /** The screen of the electricity bill (a reply form and four actions), opened as the mail list opens it. */
    private fun billScreen(): MessageActivity {
        // The bill: message 5003 of the inbox, unread.
        val bill = Message.TorberelMessage(id = "5003", subject = "Your electricity bill", unread = true, received = Date(), fId = "10")
        // Through the opening screen as the list opens it.
        return openedMessageScreen(MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), bill))
    }

    /** The button that the message screen shows for the message's action [id]. */
    private fun actionButton(screen: MessageActivity, id: String): androidx.fragment.app.Fragment {
        // Each action fragment is tagged "action " plus its id.
        idleMainLooperUntil { screen.supportFragmentManager.findFragmentByTag("action $id")?.view != null }
        // The fragment whose view exists.
        return screen.supportFragmentManager.findFragmentByTag("action $id")!!
    }

    /** Clicks reply in the reply header that the message [screen] shows; the intent of the reply screen it starts. */
    private fun replyScreenFromHeader(screen: MessageActivity, replyScreen: Class<*>): Intent {
        // The reply header is tagged with its simple class name.
        idleMainLooperUntil { screen.supportFragmentManager.findFragmentByTag(ReplyHeaderComponentFragment::class.java.simpleName)?.view != null }
        screen.supportFragmentManager.findFragmentByTag(ReplyHeaderComponentFragment::class.java.simpleName)!!.requireView()
            .findViewById<Button>(dk.torberel.app.R.id.itemSecondaryButton).performClick()
        // The start is checked to be the expected reply class before its intent is returned.
        return shadowOf(screen).nextStartedActivity.also { assertEquals(replyScreen.name, it.component?.className) }
    }

    /** Writes the reply and taps the toolbar's send action; the screen confirms once and closes once the reply is sent. */
    private fun send(reply: Activity, text: String) {
        // The count before sending, so only this send's toast is counted.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        // chipEditText is the reply's text field.
        reply.findViewById<android.widget.EditText>(dk.torberel.app.R.id.chipEditText).setText(text)
        // The reply screen's toolbar.
        val toolbar = reply.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        // performIdentifierAction runs the first item by its id.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // The screen closes once the reply is sent.
        idleMainLooperUntil { reply.isFinishing }
        assertTrue(reply.isFinishing)
        // Count and text are compared together: exactly one new toast, whose text is the
        // confirmation.
        assertEquals(listOf(toasts + 1, dk.torberel.app.domain.models.Translation.reply.sendConfirmation),
            listOf(org.robolectric.shadows.ShadowToast.shownToastCount(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))
    }

    /**
     * Fetches synchronously with a new OkHttpClient and returns the raw body; body!! throws on a
     * response without one, and string() closes it.
     */
    private fun get(path: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.rootUrl() + path).build()).execute().body!!.string()

    /**
     * Collects texts depth-first in tree order; EditText and Button are TextViews, so their texts
     * count, and other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Pre-order search that checks the view itself first and returns the first match, or null.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /** Moves message [id] from folder [from] to folder [to] at the backend, as a move from the app would. */
    private fun moveAtTheBackend(id: String, from: String, to: String) =
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.rootUrl() + "api/mail/folders/$from/messages/$id")
            .patch(okhttp3.RequestBody.create("application/json".toMediaType(), "{\"folderId\":\"$to\"}")).build()).execute().close()

    /** Runs the main looper until [done], for ten seconds at most. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        // Checks done() before each round; each of up to 1000 rounds sleeps 10 ms, so background
        // work can proceed, and advances the main looper 10 ms, about ten seconds in all. On
        // timeout it returns silently, so callers assert afterwards.
        repeat(1000) { if (done()) return; Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun digitalPostMessageFlaggedAndThenDeletedFromItsScreenLiesFlaggedInTheTrash() {
        // The ngdp inbox's "Pension overview".
        val screen = ngdpInboxMessageScreen("Pension overview")
        // Flags it through the menu.
        chooseFromMenu(screen, "FLAG")
        // The flag is stored before the delete.
        idleMainLooperUntil { get("messageservice/v2/mb-1/messages/ng-2").contains("\"flag\":true") }

        // the delete goes with the version that the flag's answer gave
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(1), 0)
        // The delete closes the screen.
        idleMainLooperUntil { screen.isFinishing }
        // The stored copy after both changes.
        val stored = get("messageservice/v2/mb-1/messages/ng-2")
        // The JSON is the failure message; the message is both flagged and in nf-trash.
        assertTrue(stored, stored.contains("\"flag\":true") && stored.contains("\"folderId\":\"nf-trash\""))
    }

    @Test
    fun digitalPostMessageScreenShowsTheActionsOfItsDocumentAndOneOpensItsPage() {
        // The permit's screen with its document's actions.
        val screen = ngdpInboxMessageScreen("Parking permit approved")
        // Searched for the action's title.
        val content = screen.findViewById<View>(android.R.id.content)
        // The action shows once loaded.
        idleMainLooperUntil { "Renew the permit" in content.texts() }

        // The action's title view.
        val title = content.find { it is TextView && it.text.toString() == "Renew the permit" }!!
        // Clicks the title's first clickable ancestor.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The started intent opens the action's page.
        assertEquals("https://example.org/permits/renew", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun digitalPostMessageMovedFromItsScreenTakesAFlagFromItThereafter() {
        // a verified user who has given the Digital Post consent
        ContextEntryPoints.getEntryPoint(org.robolectric.RuntimeEnvironment.getApplication(), WidgetDependencies::class.java).appStateManager()
            .setState(dk.torberel.app.domain.models.AppState(dk.torberel.app.domain.models.login.User(id = 1, verified = true)).apply { ngdpConsent = true })
        // The permit opened through the ngdp folders.
        val screen = ngdpInboxMessageScreen("Parking permit approved")
        // The menu works once the subject shows.
        idleMainLooperUntil { screen.findViewById<TextView>(dk.torberel.app.R.id.message_subject).text.isNotEmpty() }
        // The screen's toolbar.
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(dk.torberel.app.R.id.toolbar)
        (toolbar.menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(toolbar.menu.getItem(0), 0)
        // the folder picker gets its own copy of the message, as on a phone
        val request = shadowOf(screen).nextStartedActivityForResult
        // The intent is written to a Parcel and rewound with setDataPosition(0), so
        // createFromParcel reads from the start and the picker gets a copy.
        val parcel = android.os.Parcel.obtain().apply { request.intent.writeToParcel(this, 0); setDataPosition(0) }
        // The picker runs from the copied intent.
        val picker = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java,
            Intent.CREATOR.createFromParcel(parcel)).setup().get()
        // Hearings is chosen.
        picker.findViewById<View>(android.R.id.content).openListed("Hearings")
        // The picker closes once the move is made.
        idleMainLooperUntil { picker.isFinishing }
        // The picker's result goes back to the screen.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The screen's view model holds the message's new folder before flagging.
        idleMainLooperUntil { screen.viewModel.getMessage()?.folderId == "nf-hearings" }

        // The flag goes with the moved message.
        chooseFromMenu(screen, "FLAG")
        // The flag reaches the backend.
        idleMainLooperUntil { get("messageservice/v2/mb-1/messages/ng-1").contains("\"flag\":true") }
        // The stored message with its current version.
        val stored = org.json.JSONObject(get("messageservice/v2/mb-1/messages/ng-1"))
        // back to the inbox, where the other tests look for it
        post("messageservice/v2/mb-1/messages/update", """[{"id":"ng-1","version":${stored.getInt("version")},"folderId":"nf-inbox","flag":false}]""")
        // The folder and flag compared as one pair.
        assertEquals("nf-hearings" to true, stored.getString("folderId") to stored.optBoolean("flag"))
    }

    @Test
    fun aDigitalPostFolderMadeAtTheDefaultLocationIsListedWithTheDigitalPostFolders() {
        // The ngdp folder list.
        val folders = ngdpFolders()
        // Searched for the folder rows.
        val content = folders.findViewById<View>(android.R.id.content)
        // The list has loaded.
        idleMainLooperUntil { content.findListed("Hearings") != null }
        // The folder screen's toolbar.
        val menu = (content.find { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).menu
        (menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(menu.findItem(dk.torberel.app.R.id.menu_edit), 0)
        // In edit mode foldersFab starts the folder sheet.
        folders.findViewById<View>(dk.torberel.app.R.id.foldersFab).performClick()
        // The sheet from the recorded start.
        val sheet = Robolectric.buildActivity(SheetComponentActivity::class.java, shadowOf(folders).nextStartedActivity).setup().get()
        // The new folder's name.
        sheet.findViewById<android.widget.EditText>(dk.torberel.app.R.id.firstInput).setText("Permits")
        // Confirm is found by its exact label.
        sheet.findViewById<View>(android.R.id.content).find { it is Button && it.text.toString() == "Confirm" }!!.performClick()
        // The sheet closes once saved.
        idleMainLooperUntil { sheet.isFinishing }

        // A fresh list loads from the backend.
        val again = ngdpFolders().findViewById<View>(android.R.id.content)
        // The new folder shows.
        idleMainLooperUntil { again.findListed("Permits") != null }
        // The made folder is listed.
        assertTrue(again.findListed("Permits") != null)
    }

    /** The Digital Post's all-folders list, as its row on the folders screen opens it. */
    private fun ngdpFolders() = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java,
        dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
            null, null, dk.torberel.app.domain.models.folder.FolderMode.NORMAL, isNgdp = true)).setup().get()

    /** The screen of the Digital Post inbox's message [title], opened from its row in the Digital Post's folders. */
    private fun ngdpInboxMessageScreen(title: String): MessageActivity {
        // The ngdp folder list.
        val folders = ngdpFolders()
        // Searched for the inbox row.
        val content = folders.findViewById<View>(android.R.id.content)
        // The inbox row shows the raw key "inboxTitle".
        content.openListed("inboxTitle")
        // Set inside the poll.
        var row: View? = null
        // The message row appears once the inbox loads.
        idleMainLooperUntil { row = content.findListed(title); row != null }
        // a row opens by a tap on its content panel
        generateSequence(row) { it.parent as? View }.first { it.findViewById<View>(app.di.ResourceIds.swipeDeletePanel) != null }
            .findViewById<View>(app.di.ResourceIds.swipeDeletePanel).performClick()
        // Set inside the poll.
        var opening: Intent? = null
        // Drains recorded starts until the opening's, dropping any others.
        idleMainLooperUntil { opening = generateSequence { shadowOf(folders).nextStartedActivity }
            .firstOrNull { it.component?.className == MessageOpeningActivity::class.java.name }; opening != null }
        // Runs the opening and returns its message screen.
        return openedMessageScreen(opening!!)
    }

    @Test
    fun aDigitalPostFolderIsRenamedAndDeletedFromItsSheetAtTheBackend() {
        // A folder made at the backend for mailbox "mb-1"; its id is kept.
        val id = org.json.JSONObject(post("mailboxservice/v2/folders", """{"mailboxId":"mb-1","name":"Permits 2"}""")).getString("id")
        // The ngdp folder list.
        val folders = ngdpFolders()
        // Searched for the folder rows.
        val content = folders.findViewById<View>(android.R.id.content)
        // The new folder shows.
        idleMainLooperUntil { content.findListed("Permits 2") != null }
        // The folder screen's toolbar.
        val menu = (content.find { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).menu
        (menu as androidx.appcompat.view.menu.MenuBuilder).performItemAction(menu.findItem(dk.torberel.app.R.id.menu_edit), 0)
        // sheetOf opens the named folder's sheet in edit mode.
        fun sheetOf(name: String): Activity {
            // In edit mode the row starts the sheet.
            content.openListed(name)
            // The sheet from the recorded start.
            return Robolectric.buildActivity(SheetComponentActivity::class.java, shadowOf(folders).nextStartedActivity).setup().get()
        }
        // The sheet of "Permits 2".
        val sheet = sheetOf("Permits 2")
        // The new name.
        sheet.findViewById<android.widget.EditText>(dk.torberel.app.R.id.firstInput).setText("Permits 3")
        // Confirm saves it.
        sheet.findViewById<View>(android.R.id.content).find { it is Button && it.text.toString() == "Confirm" }!!.performClick()
        // The rename reaches the backend.
        idleMainLooperUntil { get("mailboxservice/v2/folders?mailboxId=mb-1").contains("Permits 3") }
        // The name is stored as an exact JSON field.
        assertTrue(get("mailboxservice/v2/folders?mailboxId=mb-1").contains(""""name":"Permits 3""""))

        // actionsImage deletes the folder.
        sheetOf("Permits 3").findViewById<View>(dk.torberel.app.R.id.actionsImage).performClick()
        // The folder's id disappears from the mailbox's folders.
        idleMainLooperUntil { !get("mailboxservice/v2/folders?mailboxId=mb-1").contains(id) }
        // The folder is gone.
        assertTrue(!get("mailboxservice/v2/folders?mailboxId=mb-1").contains(id))
    }
}
