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
import dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** The mail screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MailScreensTest : AppBackendTest() {

    @Test
    fun messageHeldBackForAReceiptShowsTheReceiptStepAndOpensOnceAnswered() {
        val loan = Message.TorberelMessage(id = "5004", subject = "", unread = true, received = Date(), fId = "30")
        val intent = MessageOpeningActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), loan)
        val activity = Robolectric.buildActivity(MessageOpeningActivity::class.java, intent).setup().get()

        idleMainLooperUntil { activity.supportFragmentManager.fragments.any { it is ReceiptComponent && it.view != null } }
        val step = activity.supportFragmentManager.fragments.filterIsInstance<ReceiptComponent>().single()
        ((step.view as ViewGroup).getChildAt(1) as Button).performClick()

        idleMainLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickingAMailboxInTheUserSelectionShowsItsMailAndClosesTheSelectionWithOk() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, SheetComponentActivity::class.java).putExtra("component", SelectUserFragment::class.java.name)
        val sheet = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()

        // Bo Nielsen shares his mailbox with the user in the stand-in's data
        idleMainLooperUntil { sheet.findViewById<View>(android.R.id.content).texts().contains("Bo Nielsen") }
        val row = sheet.findViewById<View>(android.R.id.content).find { it is TextView && it.text.toString() == "Bo Nielsen" }!!
        (row.parent as View).performClick()

        idleMainLooperUntil { sheet.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        val appState = ContextEntryPoints.getEntryPoint(app, WidgetDependencies::class.java).appStateManager()
        assertEquals("2", appState.state?.impersoniateUser?.userId)
    }

    @Test
    fun mailTabListsTheInboxMessages() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Mail)).setup().get()

        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(dk.torberel.app.R.id.main_recycler)
        idleMainLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the rows are as tall as the list, so each is looked at in turn
        val shown = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.texts()
        }
        assertTrue(shown.containsAll(listOf("Annual tax statement", "Waste collection dates", "Your electricity bill")))
    }

    @Test
    fun markingAMessageReadInTheMailTabIsKeptByTheBackend() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        fun mailTab() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainSection.Mail)).setup().get()
        fun rowOf(main: MainActivity, subject: String): View? {
            val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(dk.torberel.app.R.id.main_recycler)
            idleMainLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                ShadowLooper.idleMainLooper()
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { subject in it.texts() }?.let { return it }
            }
            return null
        }

        val row = rowOf(mailTab(), "Annual tax statement")!!
        assertTrue("actionMarkAsRead" in row.texts())
        row.findViewById<View>(dk.torberel.app.R.id.leftActionView).performClick()
        idleMainLooperUntil { false } // gives the update its time to reach the backend

        val reopened = mailTab()
        idleMainLooperUntil { rowOf(reopened, "Annual tax statement")?.texts()?.contains("actionMarkAsUnread") == true }
        assertTrue("actionMarkAsUnread" in rowOf(reopened, "Annual tax statement")!!.texts())
    }

    @Test
    fun theFoldersScreenOfTheMailTabListsAFolderAndOpensItsMessages() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // the mail tab's folder button opens the folders screen with its base intent
        val intent = dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity.createBaseIntent(app)
        val folders = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java, intent).setup().get()
        val content = folders.findViewById<View>(android.R.id.content)

        content.openListed("foldersButton")
        content.openListed("Bills")

        idleMainLooperUntil { content.findListed("Loan agreement") != null }
        assertTrue(folders.supportFragmentManager.fragments.any { it is dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment })
        assertTrue(content.findListed("Loan agreement") != null)
    }

    @Test
    fun aFolderMadeInTheFolderSheetIsListedOnTheFoldersScreen() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // the sheet as the folders screen opens it, at the root of the user's own folders
        val intent = Intent(app, SheetComponentActivity::class.java)
            .putExtra("component", dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment::class.java.name)
            .putExtra("arguments", android.os.Bundle().apply { putBoolean("isNgdp", false) })
        val sheet = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()
        sheet.findViewById<android.widget.EditText>(dk.torberel.app.R.id.firstInput).setText("Receipts")
        sheet.findViewById<View>(dk.torberel.app.R.id.cancelButton).performClick()

        idleMainLooperUntil { sheet.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        val folders = Robolectric.buildActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity::class.java,
            dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity.createBaseIntent(app)).setup().get()
        val content = folders.findViewById<View>(android.R.id.content)
        content.openListed("foldersButton")
        idleMainLooperUntil { content.findListed("Receipts") != null }
        assertTrue(content.findListed("Receipts") != null)
    }

    /** Waits for the row showing [text] and clicks it. */
    private fun View.openListed(text: String) {
        var row: View? = null
        idleMainLooperUntil { row = findListed(text); row != null }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The text view showing [text], looked for row by row in each list on the screen (its rows may be as tall as the list). */
    private fun View.findListed(text: String): View? {
        find { it is TextView && it.text.toString() == text }?.let { return it }
        val lists = ArrayList<androidx.recyclerview.widget.RecyclerView>()
        find { if (it is androidx.recyclerview.widget.RecyclerView) lists.add(it); false }
        for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.find { it is TextView && it.text.toString() == text }?.let { return it }
        }
        return null
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    /** Runs the main looper until [done], for ten seconds at most. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        repeat(1000) { if (done()) return; Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
    }
}
