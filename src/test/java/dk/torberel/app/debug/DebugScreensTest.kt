/*
 * Builds each debug screen under Robolectric with the App component injecting it, presses its
 * buttons directly, and checks what the screen stores or starts: preferences, the config's NGDP
 * status and environment, the language, started intents, and dialogs. debugOptions opens the
 * options fragment inside a SheetComponentActivity, and several tests reuse it to reach further
 * screens. The biometric test swaps in the PassedPrompt shadow, so the prompt succeeds through the
 * executor it was given and hands back the CryptoObject it received.
 */
package dk.torberel.app.debug

import dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity
import app.ui.binding.ConstraintThreeTextBinding
import android.view.ViewGroup
import dk.torberel.app.AppBackendTest
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecTesterActivity
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import app.entrypoint.ContextEntryPoints
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.presentation.base.SheetComponentActivity
import dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment
import dk.torberel.feature.home.widget.WidgetDependencies
import org.robolectric.Shadows.shadowOf
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.di.ResourceIds
import dk.torberel.app.App
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivity
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivity
import dk.torberel.app.domain.models.login.NgdpStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import app.ui.binding.FormBinding2
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.keystore.AndroidKeyStoreStandIn
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.appcompat.widget.Toolbar
import dk.taltaren.nstack.kotlin.NStack
import dk.torberel.app.pasta.activity.PastaActivity
import dk.torberel.app.pasta.activity.PastaPresenterImpl
import dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivity
import dk.torberel.app.presentation.ui.debug.screens.DebugActivity
import java.util.Locale

/** The debug screens as the app starts them: injected by its component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DebugScreensTest : AppBackendTest() {

    @Test
    fun updateOptionsStoresAValidLoginMethodMockAndRejectsInvalidJson() {
        // Built with no intent, so the screen starts with no extras.
        val screen = Robolectric.buildActivity(UpdateOptionsActivity::class.java).setup().get()
        assertTrue(screen.findViewById<TextView>(ResourceIds.message).text.startsWith("Current version: "))
        val input = screen.findViewById<EditText>(ResourceIds.input)
        val submit = screen.findViewById<Button>(ResourceIds.submitButton)

        // Malformed JSON leaves the screen open and stores nothing under update_mock.
        input.setText("{ not json")
        submit.performClick()
        assertFalse(screen.isFinishing)
        assertNull(screen.prefManager.getString("update_mock", null))

        // Valid JSON closes the screen and is stored exactly as typed.
        val json = "{\"logonPath\": \"/login\"}"
        input.setText(json)
        submit.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(json, screen.prefManager.getString("update_mock", null))
    }

    @Test
    fun hintIsTurnedOffOnlyWhenTheBoxIsTicked() {
        // The first screen is confirmed without ticking the box, which must leave disable_hints at
        // its default of false.
        val first = Robolectric.buildActivity(HintActivity::class.java).setup().get()
        first.findViewById<Button>(ResourceIds.confirmButton).performClick()
        assertTrue(first.isFinishing)
        assertFalse(first.prefManager.getBoolean("disable_hints", false))

        val second = Robolectric.buildActivity(HintActivity::class.java).setup().get()
        val box = second.findViewById<CheckBox>(ResourceIds.confirmCheckBox)
        // Idled so layout has run before box and button positions are compared.
        shadowOf(Looper.getMainLooper()).idle()
        // the box stands above the button, not under it
        assertTrue(box.bottom in 1..second.findViewById<Button>(ResourceIds.confirmButton).top)
        // Ticking the box before confirming is what sets disable_hints to true.
        box.performClick()
        second.findViewById<Button>(ResourceIds.confirmButton).performClick()
        assertTrue(second.prefManager.getBoolean("disable_hints", false))
    }

    @Test
    fun ngdpOptionsOverrideTheNgdpStatusUntilReset() {
        val screen = Robolectric.buildActivity(NgdpOptionsActivity::class.java).setup().get()
        val label = screen.findViewById<TextView>(ResourceIds.epoxyNoteText)
        // This button sets the override to AVAILABLE, and the label follows it.
        screen.findViewById<Button>(ResourceIds.epoxyActionThreeButton).performClick()
        assertEquals(NgdpStatus.AVAILABLE, screen.appConfig.getNgdpStatus())
        assertEquals("Available", label.text.toString())

        // The footer button clears the override: the status reads null and the label reads None.
        screen.findViewById<Button>(ResourceIds.epoxyFooterButton).performClick()
        assertNull(screen.appConfig.getNgdpStatus())
        assertEquals("None", label.text.toString())
    }

    private fun debugOptions(): SheetComponentActivity {
        // The component extra names the fragment class the sheet activity hosts.
        val intent = Intent(ApplicationProvider.getApplicationContext<App>(), SheetComponentActivity::class.java).putExtra("component", DebugOptionsFragment::class.java.name)
        // One idle round lets the hosted fragment be added and its views created before the caller
        // looks them up.
        return Robolectric.buildActivity(SheetComponentActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun debugOptionsListTheEnvironmentsSelectTheirLanguageAndResetToTheDefault() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val screen = debugOptions()
        val spinner = screen.findViewById<Spinner>(R.id.environmentSpinner)
        val environments = spinner.adapter
        // The adapter's order gives each spinner position its environment: 0 is production, 2 is
        // norwegian.
        assertEquals(listOf(AppConfig.PRODUCTION, "danish", "norwegian", "swedish"), (0 until environments.count).map { environments.getItem(it) })

        // Taken from the application's component, so it is the config the debug options write to.
        val appConfig = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java).appConfig()
        try {
            // the norwegian environment picked and the options opened again: the selector holds the languages, the second selected
            spinner.setSelection(2)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("norwegian", appConfig.environment)
            // A second options screen is opened, so the language spinner is built after the
            // environment change.
            val languages = debugOptions().findViewById<Spinner>(R.id.languageSpinner)
            assertEquals(listOf("da", "nb", "sv", "en"), (0 until languages.count).map { languages.getItemAtPosition(it) })
            // NStack's language is global and follows the chosen environment, which is why the
            // finally restores it.
            assertEquals("nb", NStack.language.language)
        } finally {
            // Resets the language even if an assertion fails, so later tests start from da-DK.
            NStack.setLanguage(Locale.forLanguageTag("da-DK"))
        }
        // The reset button returns the environment to production, undoing the selection above.
        screen.findViewById<Button>(R.id.resetButton).performClick()
        assertEquals(AppConfig.PRODUCTION, appConfig.environment)
    }

    @Test
    fun debugScreenOpensWithItsTitleAndItsTextOpensTheComponentTest() {
        val screen = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertEquals("Debug", screen.findViewById<Toolbar>(R.id.toolbar).title)
        screen.findViewById<View>(R.id.coordinator_message).performClick()
        // The message view's click starts ComponentTestActivity, read from the debug screen's
        // started intents.
        assertEquals(ComponentTestActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun hintScreenShowsTheHintItWasStartedWith() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Started through HintActivity's own start helper, so the intent carries the hint the way
        // the app passes it.
        HintActivity.start(debug, "Swipe a letter to archive it")
        val started = shadowOf(debug).nextStartedActivity
        // Built from that captured intent, so the text arrives as an extra.
        val screen = Robolectric.buildActivity(HintActivity::class.java, started).setup().get()
        assertEquals("Swipe a letter to archive it", screen.findViewById<TextView>(ResourceIds.confirmTitle).text.toString())
    }

    @Test
    fun pastaScreenOpensWithItsPresenter() {
        val screen = Robolectric.buildActivity(PastaActivity::class.java).setup().get()
        assertTrue(screen.presenter is PastaPresenterImpl)
    }

    @Test
    fun dnssecTesterTellsASignedZoneFromAnUnsignedOne() {
        // The adapter's count and the rows' buttons drive the test.
        val screen = Robolectric.buildActivity(DebugDnssecTesterActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(ResourceIds.editRecyclerList)
        screen.findViewById<Button>(ResourceIds.editRecyclerSecondButton).performClick()
        for (host in listOf("mailbox.example", "m.mailbox-dk.example")) {
            // Each host is typed with surrounding spaces before being added.
            screen.findViewById<EditText>(ResourceIds.editRecyclerInput).setText(" $host ")
            screen.findViewById<Button>(ResourceIds.editRecyclerFirstButton).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Measured and laid out by hand at 1000 by 2000 px so the RecyclerView creates row views
        // that getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Both hosts were added as rows.
        assertEquals(2, list.adapter!!.itemCount)

        // Presses a row's test button and waits up to 250 rounds of 20 ms, about 5 s, for a dialog
        // to show.
        fun result(row: Int): String {
            list.getChildAt(row).findViewById<Button>(R.id.testButton).performClick()
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
                // Dismissing the dialog makes isShowing false, so the next call waits for a new
                // dialog rather than reading this one again.
                if (dialog != null && dialog.isShowing) return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
                Thread.sleep(20)
            }
            throw AssertionError("no result")
        }
        // The first row's host yields Success, and the second yields false.
        assertEquals("The result was: Success", result(0))
        assertEquals("The result was: false", result(1))
    }

    @Test
    fun appInstalledTestSendsAMissingAppToItsStoreListing() {
        val screen = Robolectric.buildActivity(DebugFutureTestActivity::class.java).setup().get()
        val binding = ConstraintThreeTextBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Robolectric's package manager has nothing installed by default, so the check reports
        // false.
        assertEquals("Installed false", binding.firstText.text.toString())

        binding.button.performClick()
        // The button starts an intent whose data is the store listing URI given here.
        assertEquals("market://details?id=dk.digst.mdl", shadowOf(screen).nextStartedActivity.data.toString())
    }

    /**
     * The host's prompt, passed by the user: a device hands back the CryptoObject the prompt was started with
     * (Robolectric's own ShadowBiometricPrompt hands back none).
     */
    @Implements(BiometricPrompt::class)
    class PassedPrompt {
        /**
         * Replaces the framework's authenticate. It builds a biometric success result around the
         * given CryptoObject and delivers it through the given executor, as a device does after a
         * passed prompt.
         */
        @Implementation
        fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
            // The result's constructor is not public, so it is called through reflection with the
            // CryptoObject and the biometric result type.
            val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto), ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
            executor.execute { callback.onAuthenticationSucceeded(result) }
        }
    }

    @Test
    @Config(shadows = [PassedPrompt::class])
    fun biometricLoginTestStoresTheTypedLoginBehindTheBiometricKeyAndFillsItInAgain() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<App>()
        // A screen lock is reported so the biometric path is available.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val options = debugOptions()
        options.findViewById<Button>(R.id.biometricLoginButton).performClick()
        // Built from the intent that the options button started.
        val screen = Robolectric.buildActivity(DebugBiometricLoginActivity::class.java, shadowOf(options).nextStartedActivity).setup().get()
        val form = FormBinding2.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.passwordInput.setText("0101901234")
        form.emailInput.setText("secret")

        form.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After cancel, both fields are empty; concatenating their texts checks both at once.
        assertEquals("", form.passwordInput.text.toString() + form.emailInput.text)

        // After submit, PassedPrompt succeeds at once, and the assertions below expect the values
        // typed before cancel back in the fields.
        form.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0101901234", form.passwordInput.text.toString())
        assertEquals("secret", form.emailInput.text.toString())
    }
}
