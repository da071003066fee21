/*
 * Drives the app's profile, consent, settings, feedback and web screens under Robolectric against
 * the HTTP backend that AppBackendTest serves at backend.rootUrl(). Each test either taps views
 * and then reads the backend's JSON, or reloads the screen to prove that a change was stored.
 * Asynchronous loads and saves are awaited with waitFor, which runs the main looper and polls a
 * condition. Screens started by another screen are taken from the shadow's queue of started
 * intents and built from that intent. App singletons such as the state manager are reached through
 * the WidgetDependencies entry point, and some tests set the signed-in user or settings before
 * opening a screen.
 */
package dk.torberel.app.profile

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.start.screens.HelpActivity
import dk.torberel.app.presentation.ui.WebViewActivity
import dk.torberel.app.AppBackendTest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import dk.torberel.app.App
import dk.torberel.app.R
import dk.torberel.app.presentation.ui.activitylog.screens.NgdpActivityLogActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.ResourceIds
import dk.torberel.app.presentation.base.SheetComponentActivity
import dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.AccessToken
import org.json.JSONObject
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import dk.torberel.feature.home.widget.WidgetDependencies
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.CompoundButton
import android.webkit.WebView
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import dk.taltaren.nstack.kotlin.NStack
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.content.DialogInterface
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity
import dk.torberel.app.push.PushJobsTest

/** The profile screens as the app starts them: injected by its component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileScreensTest : AppBackendTest() {

    /**
     * Builds the activity with its default intent and runs it through create, start and resume to
     * a visible state. Screens that need extras are built elsewhere with their own intent.
     */
    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get()

    /**
     * Hilt entry point on the application component, giving the tests the same appStateManager,
     * userManager and appConfig that the screens are injected with.
     */
    private fun deps() = EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), WidgetDependencies::class.java)

    /**
     * Peeks without removing, so repeated polling inside waitFor leaves the intent queued. It is
     * null until some activity has been started.
     */
    private fun Activity.startedNext() = shadowOf(this).peekNextStartedActivity()?.component?.className

    /** The screen this one starts next, once it has been started, as the system would start it. */
    private fun <A : Activity> Activity.opened(type: Class<A>): A {
        // Only the head of the queue is compared. If an unrelated intent is queued first, this
        // never matches and waitFor throws.
        waitFor { startedNext() == type.name }
        // nextStartedActivity consumes the intent that was just peeked, so the new activity is
        // built with its real extras.
        return Robolectric.buildActivity(type, shadowOf(this).nextStartedActivity).setup().get()
    }

    /**
     * Opens the main screen directly on the home section.
     */
    private fun homeTab() = Robolectric.buildActivity(MainActivity::class.java,
        MainActivity.createIntent(ApplicationProvider.getApplicationContext(), MainSection.Home)).setup().get()

    /**
     * Runs up to 250 rounds. Each round idles the main looper so posted callbacks run, then checks
     * done, then sleeps 20 ms so background network threads can progress. That is about 5 seconds
     * at most. The AssertionError makes a timeout show up as a test failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    /**
     * Returns null while the view is not inflated yet, so a condition can compare against a string
     * before the screen has loaded.
     */
    private fun Activity.text(id: Int) = findViewById<EditText>(id)?.text?.toString()

    @Test
    fun myInfoScreenSavesTheEditedNameAndShowsItWhenOpenedAgain() {
        // The name field holds the server's name once the profile has loaded. Waiting for it keeps
        // the load from overwriting the edit typed next.
        val screen = open(MyInfoActivity::class.java)
        waitFor { screen.text(R.id.myInfoName) == "Anna Jensen" }

        screen.findViewById<EditText>(R.id.myInfoName).setText("Anna B. Jensen")
        screen.findViewById<Button>(R.id.myInfoSave).performClick()
        val progress = screen.findViewById<View>(R.id.myInfoProgress)
        // Checked right after the click: the save shows its progress view at once, before any
        // server reply.
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor { progress.visibility == View.GONE }

        // A fresh instance loads from the backend again, so seeing the edited name there proves it
        // was stored and not only left in the field.
        val reopened = open(MyInfoActivity::class.java)
        waitFor { reopened.text(R.id.myInfoName) == "Anna B. Jensen" }
    }

    @Test
    fun myInfoSendsTheNewMailAndNumberForVerification() {
        val screen = open(MyInfoActivity::class.java)
        // Waits for the load to finish before typing, as in the previous test.
        waitFor { screen.text(R.id.myInfoName)?.isNotEmpty() == true }
        screen.findViewById<EditText>(R.id.myInfoEmail).setText("anna.new@mail.test")
        screen.findViewById<EditText>(R.id.myInfoMobile).setText("22334455")
        screen.findViewById<Button>(R.id.myInfoVerify).performClick()
        // The raw text of api/user is searched for the new address, so it passes wherever in the
        // user JSON the backend records it.
        waitFor { "anna.new@mail.test" in URL(backend.rootUrl() + "api/user").readText() }

        // a code went to the new number: it confirms the number
        waitFor { post("api/user/mobile/confirm?mobile=22334455&code=1234", "{}") < 300 }
    }

    @Test
    fun myInfoVerifyButtonMailsTheUnverifiedIdentityMailsLinkAgain() {
        val screen = open(MyInfoActivity::class.java)
        val verify = screen.findViewById<Button>(R.id.myInfoVerify)
        waitFor { screen.text(R.id.myInfoName)?.isNotEmpty() == true && verify.visibility == View.VISIBLE }
        // Reads identifiers.email.linksMailed from the user JSON. optInt gives 0 when the field is
        // absent.
        val mailed = { JSONObject(URL(backend.rootUrl() + "api/user").readText()).getJSONObject("identifiers").getJSONObject("email").optInt("linksMailed") }
        // Counting from the current value and expecting exactly one more works whatever earlier
        // tests have already mailed.
        val before = mailed()
        // the identity e-mail in the field (another test of this class may have added a second address)
        screen.findViewById<EditText>(R.id.myInfoEmail).setText("anna@mail.test")
        verify.performClick()
        waitFor { mailed() == before + 1 }
    }

    /**
     * Depth-first list of every TextView's text in the tree, in child order. Buttons and EditTexts
     * count because they extend TextView. Other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun profileTabShowsTheSignedInUsersProfile() {
        val main = open(MainActivity::class.java)
        // Switches the main screen to its profile section. The test then waits for the app's
        // version label anywhere in the window.
        main.onSectionSelected(MainSection.Profile)
        waitFor { "Version 5.5.3 (759)" in main.window.decorView.texts() }
    }

    @Test
    fun activityLogScreenListsTheMailboxEvents() {
        val screen = open(NgdpActivityLogActivity::class.java)
        // The list loads asynchronously. The event name appearing means rows are bound.
        waitFor { "Login" in screen.window.decorView.texts() }
        // each event with its date
        assertTrue(screen.window.decorView.texts().any { "2026" in it })
    }

    /**
     * Sends a JSON POST to the backend and returns the HTTP status. Reading responseCode sends the
     * request, and it returns error codes such as 404 instead of throwing. The body is never read.
     */
    private fun post(path: String, json: String) = (URL(backend.rootUrl() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        responseCode
    }

    @Test
    fun digitalPostConsentIsWithdrawnOnTheAccountScreen() {
        // Registers the Digital Post consent first, so the account screen has something to
        // withdraw.
        post("api/consents/ngdp", """{"register":true}""")
        // SheetComponentActivity shows the fragment whose class name is passed in the "component"
        // extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SheetComponentActivity::class.java)
            .putExtra("component", NgdpAccountFragment::class.java.name)
        val screen = Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get()

        // Tapping the row's content triggers the withdrawal. The backend then reports the consent
        // as "unregistered".
        screen.findViewById<View>(ResourceIds.rowContent).performClick()
        waitFor { URL(backend.rootUrl() + "api/consents/ngdp").readText().contains("\"unregistered\"") }
    }

    @Test
    fun deletedAccountIsGoneOnTheServerAndTheAppReturnsToTheStart() {
        // A second user is signed in here, so deleting this account leaves user 1 on the backend
        // and in the app for the other tests.
        val deps = deps()
        // Bo signs in (the token endpoint's password grant), so the other tests' user stays
        val token = JSONObject(URL(backend.rootUrl() + "api/oauth/token?grant_type=password&username=bo@mail.test")
            .openConnection().let { it as HttpURLConnection }.run { requestMethod = "POST"; inputStream.reader().readText() })
        // The app state and user list are filled in by hand, as a finished login would leave them,
        // with the token obtained from the backend.
        val user = User(id = 2, name = "Bo Nielsen")
        deps.appStateManager().setState(AppState(user))
        // AccessToken takes the access token, an expiry of 3600 (seconds), the type and the
        // refresh token. Only the two strings come from the backend reply.
        deps.appStateManager().state!!.loginState!!.token = AccessToken(token.getString("access_token"), 3600, "Bearer", token.getString("refresh_token"))
        deps.userManager().addUser(user)
        val main = profileTab()

        main.findViewById<View>(R.id.deleteAccountItem).performClick()
        // The delete item starts DeleteUserActivity for a result. Robolectric only records this,
        // so the test builds that screen itself from the recorded intent.
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(DeleteUserActivity::class.java.name, ask.intent.component?.className)
        val confirm = Robolectric.buildActivity(DeleteUserActivity::class.java, ask.intent).setup().get()
        confirm.findViewById<View>(R.id.confirmBtn).performClick()
        // The confirm button finishes the confirmation screen synchronously, within performClick.
        assertTrue(confirm.isFinishing)
        // Hands the confirmation screen's result back to the main screen, as the system would when
        // that screen closes. The main screen then runs the deletion.
        shadowOf(main).receiveResult(ask.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)

        // After deleting, the app starts StartActivity.
        waitFor { main.startedNext() == StartActivity::class.java.name }
        // the account is gone: a second request finds no user to delete
        assertEquals(404, post("userservice/v2/user-status/2/request-deletion", "{}"))
        // The user is also removed from the app's local user list.
        assertTrue(deps.userManager().getUsers().none { it.id == 2 })
    }

    @Test
    fun signingOutFromTheProfileMenuEndsTheSessionAndReturnsToTheStart() {
        val state = deps().appStateManager()
        val main = profileTab()
        // profileTab opens with the user that the backend setup signed in.
        assertTrue(state.state?.currentUser != null)

        // The sign-out is a toolbar menu item, clicked through the activity shadow.
        shadowOf(main).clickMenuItem(R.id.signOutItem)

        waitFor { main.startedNext() == StartActivity::class.java.name }
        // Both the current user and the login token are cleared.
        assertTrue(state.state?.currentUser == null && state.state?.loginState?.token == null)
    }

    /** The profile tab once the profile has loaded and its items answer taps. */
    private fun profileTab(): MainActivity {
        // Opens the main screen directly on the profile section.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.createIntent(ApplicationProvider.getApplicationContext(), MainSection.Profile)).setup().get()
        // The delete-account item gets its click listener only once the profile has loaded. This
        // is used as the signal that the items answer taps.
        waitFor { main.findViewById<View>(R.id.deleteAccountItem)?.hasOnClickListeners() == true }
        // Only the delete item is checked. Tests that use other items rely on them being bound at
        // the same time.
        return main
    }

    /** The profile tab's item [item] opened, once [shown] says its screen has loaded. */
    private fun profileItem(item: Int, shown: MainActivity.() -> Boolean) = profileTab().apply {
        findViewById<View>(item).performClick()
        // The condition runs with the main activity as receiver, so callers can look up views
        // directly.
        waitFor { shown() }
    }

    @Test
    fun changedNotificationSettingIsStoredAndShownAgain() {
        // The loading frame turning GONE marks the notification settings as loaded.
        fun openSettings() = profileItem(R.id.notificationsItem) { findViewById<View>(R.id.notificationSettingsLoadingFl)?.visibility == View.GONE }
        val screen = openSettings()
        val mail = screen.findViewById<CompoundButton>(R.id.firstSwitch)
        // The mail notification starts switched off, so the tap below turns it on.
        assertFalse(mail.isChecked)
        // each switch says what it turns on
        assertEquals(listOf("E-mail", "SMS", "Push"), listOf(mail, screen.findViewById<CompoundButton>(R.id.secondSwitch), screen.findViewById<CompoundButton>(R.id.thirdSwitch)).map { it.text.toString() })

        // the save may answer before performClick returns (a quick reply resumes the save without suspending), so only its end is awaited
        mail.performClick()
        // The loading view is looked up after the click. The wait below holds until the save's
        // loading state has ended.
        val loading = screen.findViewById<View>(R.id.notificationSettingsLoadingFl)
        waitFor { loading.visibility == View.GONE }

        // A new screen reads the settings from the backend. The first switch is now on, while the
        // second switch keeps its earlier value.
        val reopened = openSettings()
        assertTrue(reopened.findViewById<CompoundButton>(R.id.firstSwitch).isChecked)
        assertFalse(reopened.findViewById<CompoundButton>(R.id.secondSwitch).isChecked)
    }

    @Test
    @Config(shadows = [PushJobsTest.IssuedToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun pushSwitchRegistersTheDeviceWithItsToken() {
        // IssuedToken lets FirebaseMessaging hand out a token. The package must be instrumented
        // for Robolectric to apply a shadow to its classes.
        val screen = profileItem(R.id.notificationsItem) { findViewById<View>(R.id.notificationSettingsLoadingFl)?.visibility == View.GONE }
        // The third switch is the push setting.
        screen.findViewById<CompoundButton>(R.id.thirdSwitch).performClick()
        // no token, no push update: the setting is stored only with the device's token
        waitFor { URL(backend.rootUrl() + "api/user/notifications").readText().contains("\"push\":true") }
    }

    @Test
    fun biometricLoginIsSwitchedOffOnTheSecurityScreenAndOnAgainThroughItsActivation() {
        // The state is the one the backend login left. Only its settings are replaced here.
        val state = deps().appStateManager()
        // signed in with biometric login on, as the login leaves the settings
        state.state!!.currentSettings = UserSettings(1, hasFingerprint = true)
        // The security screen is loaded once its biometric switch exists.
        val main = profileItem(R.id.securityItem) { findViewById<View>(R.id.switchSecurityBiometric) != null }
        val switch = main.findViewById<CompoundButton>(R.id.switchSecurityBiometric)
        // The switch reflects hasFingerprint from the settings set above.
        waitFor { switch.isChecked }

        // Marks the switch as pressed, as a finger would, before the click.
        switch.isPressed = true
        switch.performClick()
        // Turning it off updates currentSettings directly, with no further screen.
        waitFor { state.state?.currentSettings?.hasFingerprint == false }
        assertFalse(switch.isChecked)

        // Turning it on again does not change the setting here. It starts EnableBiometricActivity
        // instead.
        switch.performClick()
        waitFor { main.startedNext() == EnableBiometricActivity::class.java.name }
    }

    @Test
    fun consentsAreGivenAndWithdrawnOnTheConsentsScreen() {
        // The content view becomes VISIBLE once the consents screen has loaded its data.
        fun openConsents() = profileItem(R.id.consentsItem) { findViewById<View>(R.id.contentView)?.visibility == View.VISIBLE }
        val main = openConsents()
        val address = main.findViewById<CompoundButton>(R.id.cprSwitch)
        // The address consent starts off, so the tap below gives it.
        assertFalse(address.isChecked)
        address.performClick()
        waitFor { URL(backend.rootUrl() + "api/consents/address").readText().contains("true") }
        // A freshly opened consents screen reads the consent back from the backend. The variable
        // main keeps the first screen for the steps below.
        assertTrue(openConsents().findViewById<CompoundButton>(R.id.cprSwitch).isChecked)

        // a sender's subscription, opened from the list, is consented to on its own screen
        val list = main.findViewById<RecyclerView>(R.id.subscriptionsList)
        // The backend lists exactly one subscription, which is row 0.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Returns the single details fragment's view. It is null while none is shown and also if
        // more than one were added.
        fun details() = main.supportFragmentManager.fragments.filterIsInstance<ConsentSubscriptionDetailsFragment>().singleOrNull()?.view
        // loaded (the title is the sender's): a tap before that sets nothing
        waitFor { details() != null && main.getToolbar()?.title == "Nordbank" }
        // The !! holds because the wait above saw the details view.
        details()!!.findViewById<CompoundButton>(R.id.ngdpSwitch).performClick()
        // The subscription's own endpoint now reports consented as true.
        waitFor { URL(backend.rootUrl() + "api/consents/subscriptions/cs1").readText().contains("\"consented\":true") }

        // withdrawn from its status, once confirmed: the subscription is gone
        details()!!.findViewById<View>(R.id.statusText).performClick()
        // Tapping the status asks for confirmation in a dialog before withdrawing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming withdraws the consent and closes the details fragment.
        waitFor { details() == null }
        // The backend's subscription list is empty afterwards.
        assertEquals("[]", URL(backend.rootUrl() + "api/consents/subscriptions").readText())
    }

    @Test
    fun aSubscriptionThatFailedToLoadIsNotLeftLoadingWhenItsSwitchIsTapped() {
        // opened from a message's action after the backend has dropped the subscription
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("SUBSCRIPTION_ID", "cs-gone")).setup().get()
        // The progress bar of the details fragment, or null while that fragment is not shown.
        fun progress() = main.supportFragmentManager.fragments.filterIsInstance<ConsentSubscriptionDetailsFragment>().singleOrNull()?.view?.findViewById<View>(R.id.progressBar)
        // The SUBSCRIPTION_ID extra opens the details for a subscription the backend no longer
        // has. The progress ending marks the failed load as finished.
        waitFor { progress()?.visibility == View.GONE }
        main.findViewById<CompoundButton>(R.id.ngdpSwitch).performClick()
        // A single looper pass runs whatever the tap posted before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The failed load leaves nothing to save, so the tap must not bring the progress back.
        assertEquals(View.GONE, progress()!!.visibility)
    }

    @Test
    fun removeConsentDialogShownDuringARotationClosesAndKeepsTheConsent() {
        // The controller is kept so the activity can be recreated. Every later access goes through
        // controller.get(), because recreate replaces the instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(ApplicationProvider.getApplicationContext(), MainSection.Profile)).setup()
        waitFor { controller.get().findViewById<View>(R.id.consentsItem)?.hasOnClickListeners() == true }
        controller.get().findViewById<View>(R.id.consentsItem).performClick()
        waitFor { controller.get().findViewById<RecyclerView>(R.id.subscriptionsList)?.childCount == 1 }
        controller.get().findViewById<RecyclerView>(R.id.subscriptionsList).getChildAt(0).performClick()
        fun details() = controller.get().supportFragmentManager.fragments.filterIsInstance<ConsentSubscriptionDetailsFragment>().singleOrNull()?.view
        waitFor { details() != null && controller.get().getToolbar()?.title == "Nordbank" }
        details()!!.findViewById<View>(R.id.statusText).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Recreates the activity while the confirmation dialog is showing, as a rotation would.
        controller.recreate()
        // recreated without its texts and its remove, the question closes, and the consent is kept
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("remove_consent") == null }
        // The subscription "cs1" is still listed, so no withdrawal was sent.
        assertTrue("cs1" in URL(backend.rootUrl() + "api/consents/subscriptions").readText())
    }

    @Test
    fun newsletterConsentIsSavedAndTheBackKeyLeavesTheConsentsScreen() {
        val main = profileItem(R.id.consentsItem) { findViewById<View>(R.id.contentView)?.visibility == View.VISIBLE }
        // The newsletter switch saves to the user profile.
        main.findViewById<CompoundButton>(R.id.nagMeSwitch).performClick()
        waitFor { URL(backend.rootUrl() + "api/user/profile").readText().contains("\"newsletter\":true") }
        // saved: the screen no longer holds the back key
        waitFor {
            // Back is sent as a down and up pair in each polling round. Early rounds may be
            // absorbed while the screen still holds the key.
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            // The screen is left once its switch is no longer in the view hierarchy.
            main.findViewById<View>(R.id.nagMeSwitch) == null
        }
    }

    @Test
    fun chosenLanguageIsSetAndMarkedWhenTheScreenOpensAgain() {
        // Four rows mark the language list as loaded.
        fun openLanguages() = profileItem(R.id.languageItem) { findViewById<RecyclerView>(R.id.list)?.childCount == 4 }
        // Finds the one attached row showing this name. single throws if none or several match.
        fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.languageName).text == name }
        val screen = openLanguages()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // The language starts as "da". The test switches back at its end so this holds again for
        // the next run.
        assertEquals("da", NStack.language.language)
        // The title comes from the current translation.
        assertEquals(Translation.profile.language, screen.getToolbar()?.title)

        list.row("English").performClick()
        // The check mark on the chosen row shows once the language change has been applied.
        waitFor { list.row("English").findViewById<View>(R.id.languageCheck).visibility == View.VISIBLE }
        assertEquals("en", NStack.language.language)
        // the texts follow: the title and the languages' names are the English ones now
        assertEquals("Language", screen.getToolbar()?.title)
        // Each row's translated name follows the new language: the Danish row now says "Danish".
        waitFor { list.row("Dansk").findViewById<TextView>(R.id.languageTranslatedName).text == "Danish" }

        val reopened = openLanguages().findViewById<RecyclerView>(R.id.list)
        waitFor { reopened.row("English").findViewById<View>(R.id.languageCheck).visibility == View.VISIBLE }
        // Rows that are not chosen keep their check mark INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, reopened.row("Dansk").findViewById<View>(R.id.languageCheck).visibility)
        reopened.row("Dansk").performClick()
        // Restores Danish so other tests start in the language they expect.
        waitFor { NStack.language.language == "da" }
    }

    @Test
    fun aDueSurveyIsOfferedOnTheHomeTabAndOpensTheFeedbackPage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // a survey drawn before and not opened yet is offered again
        val prefs = app.getSharedPreferences("appprefs", android.content.Context.MODE_PRIVATE)
        // commit writes synchronously, so the preference is in place before the home screen reads
        // it.
        prefs.edit().putBoolean("pref_survey_shown", true).commit()
        val main = homeTab()
        val survey = main.findViewById<View>(R.id.userSurveyBtn)
        // The survey button is usable once it is both shown and wired.
        waitFor { survey.hasOnClickListeners() && survey.visibility == View.VISIBLE }

        survey.performClick()
        // The feedback link comes from the app config. The !! fails the test if the config has no
        // "feedback" resource.
        val feedback = deps().appConfig().getResourceLink("feedback")!!
        // The survey opens the feedback link's URL as the data of the started intent.
        assertEquals(feedback.link.url, shadowOf(main).nextStartedActivity.data.toString())
        // The button hides as soon as it is tapped.
        assertEquals(View.GONE, survey.visibility)
        // Preferences are updated asynchronously: opened becomes true and shown becomes false. The
        // defaults are chosen so that missing keys fail the check.
        waitFor { prefs.getBoolean("pref_survey_opened", false) && !prefs.getBoolean("pref_survey_shown", true) }
    }

    @Test
    fun aNoToTheRateReminderAsksForFeedbackWhichIsSentWithTheUsersName() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // A user with an e-mail address is needed because the feedback is sent with the user's
        // name and mail.
        deps().appStateManager().setState(AppState(User(id = 1, name = "Anna Jensen", primaryEmail = "anna@mail.test")))
        // ten messages read: the rate reminder is due
        app.getSharedPreferences("appprefs", android.content.Context.MODE_PRIVATE).edit().putInt("messageReadCount_1", 10).commit()
        // With the read count at its threshold, the home screen shows the rate reminder dialog.
        val main = homeTab()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Answering no starts FeedbackActivity, which is taken from the started-activity queue.
        val feedback = main.opened(FeedbackActivity::class.java)
        feedback.findViewById<EditText>(R.id.panelInput).setText("The new inbox is quick")
        feedback.findViewById<View>(R.id.panelButton).performClick()
        // Sending finishes the feedback screen.
        waitFor { feedback.isFinishing }
        // The sent feedback appears in the log under the "NStack" tag. It ends with the user's
        // name, mail and the typed text.
        assertTrue(ShadowLog.getLogsForTag("NStack").any { it.msg.endsWith("from Anna Jensen <anna@mail.test>: The new inbox is quick") })
    }

    @Test
    fun aboutShowsTheTermsPageInTheLanguageAndBackReturnsToTheChoice() {
        val main = profileTab()
        main.findViewById<View>(R.id.aboutItem).performClick()
        // The about section is ready once its terms button exists.
        waitFor { main.findViewById<View>(R.id.termsButton) != null }

        main.findViewById<View>(R.id.termsButton).performClick()
        // Waits until the WebView has been told to load some URL.
        waitFor { main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(main.findViewById<WebView>(R.id.webView))
        // The terms page comes from the backend's terms resource.
        assertEquals(backend.rootUrl() + "api/resources/terms", page.lastLoadedUrl)
        // The page is requested with an Accept-Language header that matches the app's current
        // language.
        assertEquals(NStack.language.language, page.lastAdditionalHttpHeaders["Accept-Language"])
        // The choice of pages is hidden while a page is shown.
        assertEquals(View.GONE, main.findViewById<View>(R.id.settingsAbout).visibility)

        // the back key leaves the page for the choice
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // A single back key-down returns to the choice.
        waitFor { main.findViewById<View>(R.id.settingsAbout).visibility == View.VISIBLE }
        // The page's content view is hidden again.
        assertEquals(View.GONE, main.findViewById<View>(R.id.content).visibility)
    }

    @Test
    fun nemSmsNumberIsSubscribedOnTheProfileAndConfirmedWithThePinSentToIt() {
        val main = profileTab()
        main.findViewById<View>(R.id.nemSmsItem).performClick()
        // The collapsed detail container marks the NemSMS item as loaded, with no number
        // subscribed yet.
        waitFor { main.findViewById<View>(R.id.detailContainer)?.visibility == View.GONE }

        // Tapping the headline expands the container and shows the number input.
        main.findViewById<View>(R.id.detailHeadline).performClick()
        waitFor { main.findViewById<View>(R.id.detailContainer).visibility == View.VISIBLE }
        main.findViewById<EditText>(R.id.detailInput).setText("22334455")
        // The edit menu item submits the new number and opens the PIN drawer.
        shadowOf(main).clickMenuItem(R.id.action_edit)
        // the PIN drawer for the new number
        val drawer = main.opened(SheetComponentActivity::class.java)
        // The drawer shows the number that the PIN was sent to.
        assertEquals("22334455", drawer.findViewById<TextView>(R.id.rowSecondaryLabel).text.toString())
        drawer.findViewById<EditText>(R.id.rowEditText).setText("4455")
        // The drawer's tertiary button submits the PIN, and the drawer finishes when the PIN is
        // accepted.
        drawer.findViewById<View>(R.id.rowTertiaryButton).performClick()
        waitFor { drawer.isFinishing }
        // The contacts list is fetched with a POST to this endpoint, and reading inputStream sends
        // the request.
        val contacts = (URL(backend.rootUrl() + "contactsservice/v2/contacts").openConnection() as HttpURLConnection)
            .run { requestMethod = "POST"; inputStream.reader().readText() }
        // The body is passed as the assertion message so that a failure shows it. A
        // confirmedDateTime means the number was confirmed.
        assertTrue(contacts, contacts.contains("\"confirmedDateTime\""))
    }

    @Test
    fun digitalPostContactMailIsSavedOnTheProfileAndVerifiedWithThePin() {
        val main = profileTab()
        main.findViewById<View>(R.id.ngdpContactItem).performClick()
        // the contact details have been shown (no number yet: its verify button is hidden)
        waitFor { main.findViewById<View>(R.id.ngdpContactVerifyPhone)?.visibility == View.GONE }

        main.findViewById<EditText>(R.id.ngdpContactNewMail).setText("anna@post.test")
        main.findViewById<View>(R.id.ngdpContactSave).performClick()
        // Saved addresses are shown as rows in this layout, each an EditText, with verify Buttons
        // mixed in among them.
        val mails = main.findViewById<android.widget.LinearLayout>(R.id.ngdpContactMails)
        fun rows() = (0 until mails.childCount).map { mails.getChildAt(it) }
        // Saving adds an EditText row with the new address.
        waitFor { rows().any { it is EditText && it.text.toString() == "anna@post.test" } }
        // saved again with another: the verify button beside the first is no address
        main.findViewById<EditText>(R.id.ngdpContactNewMail).setText("anna@work.test")
        main.findViewById<View>(R.id.ngdpContactSave).performClick()
        waitFor { rows().any { it is EditText && it.text.toString() == "anna@work.test" } }
        // Addresses keep the order they were saved in.
        assertEquals(listOf("anna@post.test", "anna@work.test"), rows().filterIsInstance<EditText>().map { it.text.toString() })

        // the new mail's verify button opens the PIN drawer
        rows().last { it is Button }.performClick()
        // The verify button starts the PIN drawer as a new activity.
        val drawer = main.opened(SheetComponentActivity::class.java)
        drawer.findViewById<EditText>(R.id.rowEditText).setText("1234")
        drawer.findViewById<View>(R.id.rowTertiaryButton).performClick()
        // The drawer finishes once the PIN is accepted.
        waitFor { drawer.isFinishing }
        // A "verified-" substring in the mailbox JSON shows the address was marked as verified.
        assertTrue(URL(backend.rootUrl() + "mailboxservice/v2/mailboxes/mb-1").readText().contains("\"verified-"))
    }

    @Test
    fun inAppWebPageLoadsItsAddressWithScriptsOn() {
        val url = backend.rootUrl() + "api/resources/terms"
        // WebViewActivity takes the address to load from the intent that createIntent builds.
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(ApplicationProvider.getApplicationContext(), url)).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        // The address is loaded unchanged.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // JavaScript is switched on in the page's WebView settings.
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun helpClosesFromItsToolbarButton() {
        val help = open(HelpActivity::class.java)
        val toolbar = help.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The toolbar title comes from the translations.
        assertEquals(Translation.findactivationcode.title, toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        // The navigation button finishes the screen synchronously, within performClick.
        assertTrue(help.isFinishing)
    }
}
