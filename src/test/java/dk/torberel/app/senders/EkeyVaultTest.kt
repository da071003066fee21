/*
 * Robolectric tests that drive the eKey vault screen through its views. open() builds the channel
 * content screen with an eKey channel, takes the activity it starts, and replays that intent into
 * EkeyContentActivity, keeping the controller in vault so a test can tear the screen down. Helpers
 * set text or click by view id and then pump the main looper. Assertions read the visible texts
 * collected from the window's view tree. Most tests start from openWithLogin or reopenClosed, so a
 * vault with PIN 1357 and one "Bank" login is the usual starting state.
 */
package dk.torberel.app.senders

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.entrypoint.ContextEntryPoints
import dk.torberel.app.App
import dk.torberel.app.AppBackendTest
import dk.torberel.app.R
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelColor
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity
import dk.torberel.feature.home.widget.WidgetDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The eKey vault (job 44) as the eKey channel opens it: PIN, add, open, edit and remove its items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EkeyVaultTest : AppBackendTest() {
    /**
     * Application context, used to build intents and to reach the widget entry point.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun signIn() {
        // Puts a signed-in user into the app state before each test, so every screen opened later
        // sees a user.
        ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java).appStateManager()
            .setState(AppState(User(id = 1, name = "Anna Jensen")))
    }

    /** The vault screen opened last, to close it as the system would. */
    private lateinit var vault: ActivityController<EkeyContentActivity>

    /** The vault as the eKey channel's content screen opens it. */
    private fun open(): EkeyContentActivity {
        // Channel id 11 named "eKey" and marked installed; the positional empty string and nulls
        // fill the remaining constructor parameters.
        val channel = Channel(11, "eKey", "", null, null, null, null, ChannelColor(), installed = true, pinned = null)
        // The channel travels under its class's simple name, and openDirectly asks the content
        // screen to go straight on to the channel's own screen, which the next lines check.
        val content = Robolectric.buildActivity(ChannelContentActivity::class.java, Intent(context, ChannelContentActivity::class.java)
            .putExtra(Channel::class.java.simpleName, channel).putExtra("openDirectly", true)).setup().get()
        // Lets the content screen's posted work run, so that the activity it starts is recorded
        // before it is read.
        idle()
        val started = shadowOf(content).nextStartedActivity
        assertEquals(EkeyContentActivity::class.java.name, started.component?.className)
        // The vault is launched with the very intent the content screen produced, so every extra
        // it added reaches the vault.
        vault = Robolectric.buildActivity(EkeyContentActivity::class.java, started).setup()
        // Idles once more so the vault's startup work has settled before a test reads its views.
        return vault.get().also { idle() }
    }

    /**
     * Ten rounds of idling the main looper with a 10 ms pause between them. Work that finishes off
     * the main thread can post back during a pause and then run in a later round.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Walks the view tree depth first. A TextView counts only while isShown, which needs it and
     * every ancestor visible. EditText and Button are TextViews, so typed input and button labels
     * are collected too, and any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the activity's own window is read; dialogs live in windows of their own, which is why
     * the error tests read the dialog's decor view separately.
     */
    private fun shown(screen: EkeyContentActivity) = texts(screen.window.decorView)

    /**
     * Idles after setText so reactions to the new text, such as enabling a button, have run before
     * the next check.
     */
    private fun type(screen: EkeyContentActivity, id: Int, text: String) {
        screen.findViewById<EditText>(id).setText(text)
        idle()
    }

    /**
     * performClick calls the listener at once; the idle runs whatever that listener posted.
     */
    private fun click(screen: EkeyContentActivity, id: Int) {
        screen.findViewById<View>(id).performClick()
        idle()
    }

    /** The list's row that shows [name]. */
    private fun row(screen: EkeyContentActivity, name: String): View {
        // Only rows the RecyclerView has attached as children are searched, and first throws if
        // none of them shows the name.
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    private fun createVault(screen: EkeyContentActivity, pin: String) {
        // A fresh vault shows the new-PIN prompt. formInputOne and formInputThree take the PIN and
        // its retype, and formFirstButton accepts them.
        assertTrue(shown(screen).contains("insertNewPinCode"))
        type(screen, R.id.formInputOne, pin)
        type(screen, R.id.formInputThree, pin)
        click(screen, R.id.formFirstButton)
        assertTrue(shown(screen).contains("overviewEkey"))
    }

    private fun addLogin(screen: EkeyContentActivity, name: String, username: String) {
        // button starts a new item and secondSection is the kind this helper fills in; the
        // password is always the same fixed value.
        click(screen, R.id.button)
        click(screen, R.id.secondSection)
        type(screen, R.id.ekeyDetailName, name)
        type(screen, R.id.ekeyDetailFirst, username)
        type(screen, R.id.ekeyDetailSecond, "s3cret")
        click(screen, R.id.ekeyDetailSave)
    }

    /** A new vault with PIN 1357 and a login "Bank" for "anna" added. */
    private fun openWithLogin(): EkeyContentActivity {
        val screen = open()
        createVault(screen, "1357")
        addLogin(screen, "Bank", "anna")
        return screen
    }

    /** The vault of [openWithLogin] closed, then opened again: it asks for its PIN. */
    private fun reopenClosed(): EkeyContentActivity {
        // Closes the vault screen through its own logout. The stored items outlive it, so the next
        // open asks for the PIN.
        openWithLogin().logoutAndFinish()
        return open()
    }

    private fun enterPin(screen: EkeyContentActivity, pin: String) {
        // Unlocking uses formInputTwo and formSecondButton, not the fields of the create form.
        type(screen, R.id.formInputTwo, pin)
        click(screen, R.id.formSecondButton)
    }

    @Test
    fun aNewVaultGetsItsPinAndALoginAddedIsListed() {
        val screen = openWithLogin()
        assertTrue(shown(screen).containsAll(listOf("overviewLogins", "Bank", "anna")))
    }

    @Test
    fun aClosedVaultOpensOnlyWithItsPin() {
        val screen = reopenClosed()
        assertTrue(shown(screen).contains("insertPinCode"))
        // 2468 is not the vault's PIN, so opening fails with an alert, and its decryption-failed
        // title and message are read from the dialog's window.
        enterPin(screen, "2468")
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        assertTrue(texts(error.window!!.decorView).containsAll(listOf("eKeyDecryptionFailedTitle", "eKeyDecryptionFailedMessage")))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After the alert is dismissed, the PIN prompt is still shown and no item has appeared.
        assertTrue(shown(screen).contains("insertPinCode"))
        assertFalse(shown(screen).contains("Bank"))

        enterPin(screen, "1357")
        assertTrue(shown(screen).contains("Bank"))
    }

    @Test
    fun anErrorUpWhenItsScreenClosesHoldsBackNoLaterError() {
        // A wrong PIN leaves an error dialog showing, and the screen is then destroyed underneath
        // it.
        enterPin(reopenClosed(), "2468")
        val left = ShadowDialog.getLatestDialog()
        assertTrue(left.isShowing)
        // the screen goes (turned, or closed by the system) with its error up
        vault.pause().stop().destroy()
        idle()

        // A fresh vault screen given a wrong PIN must show a new dialog of its own, not the one
        // left behind, and that dialog must be showing.
        enterPin(open(), "2468")
        val error = ShadowDialog.getLatestDialog()
        assertNotSame(left, error)
        assertTrue(error.isShowing)
        (error as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theNewPinIsTakenOnlyOnceItsRetypeMatches() {
        val screen = open()
        // Retypes "1" and then "2468" against 1357 both leave formFirstButton disabled and the
        // new-PIN prompt in place; only the matching retype lets the click through.
        type(screen, R.id.formInputOne, "1357")
        type(screen, R.id.formInputThree, "1")
        assertFalse(screen.findViewById<View>(R.id.formFirstButton).isEnabled)
        type(screen, R.id.formInputThree, "2468")
        assertFalse(screen.findViewById<View>(R.id.formFirstButton).isEnabled)
        assertTrue(shown(screen).contains("insertNewPinCode"))
        type(screen, R.id.formInputThree, "1357")
        click(screen, R.id.formFirstButton)
        assertTrue(shown(screen).contains("overviewEkey"))
    }

    /** The vault after the login, with its "Bank" item opened from the list. */
    private fun openedBankItem(): EkeyContentActivity {
        val screen = openWithLogin()
        // Tapping the row's swipeItemContainer opens the item, whose detail shows the stored
        // password.
        row(screen, "Bank").findViewById<View>(R.id.swipeItemContainer).performClick()
        idle()
        return screen
    }

    @Test
    fun anOpenedItemIsEditedAndListedWithItsNewValues() {
        val screen = openedBankItem()
        assertTrue(shown(screen).contains("s3cret"))
        click(screen, R.id.ekeyOpenEdit)
        type(screen, R.id.ekeyDetailFirst, "anna.j")
        click(screen, R.id.ekeyDetailSave)
        assertTrue(shown(screen).containsAll(listOf("Bank", "anna.j")))
        // contains compares whole strings, so the new "anna.j" does not match, and this checks
        // that the old username "anna" is gone.
        assertFalse(shown(screen).contains("anna"))
    }

    @Test
    fun anOpenedItemIsRemovedFromTheVault() {
        val screen = openedBankItem()
        click(screen, R.id.ekeyOpenRemove)
        // With its only item removed, neither the item nor the logins heading is listed, but the
        // eKey overview stays.
        assertFalse(shown(screen).any { it == "Bank" || it == "overviewLogins" })
        assertTrue(shown(screen).contains("overviewEkey"))
    }

    @Test
    fun aLoginSwipedOpenOnTheListIsDeleted() {
        val screen = openWithLogin()
        // Clicking the swipe row's info layout removes the item straight away; no dialog is
        // confirmed before the check.
        row(screen, "Bank").findViewById<View>(R.id.swipeItemInfoLayout).performClick()
        idle()
        assertFalse(shown(screen).contains("Bank"))
    }

    @Test
    fun aForgottenPinEmptiesTheVaultAfterBothConfirmationsAndANewOneIsMade() {
        val screen = reopenClosed()
        // formThirdButton starts the forgotten-PIN path. It asks twice, and after the first
        // confirmation getLatestDialog returns the second alert.
        click(screen, R.id.formThirdButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After both confirmations the create-PIN form is back, and the vault made with the new
        // PIN no longer holds "Bank".
        createVault(screen, "2468")
        assertFalse(shown(screen).contains("Bank"))
    }
}
