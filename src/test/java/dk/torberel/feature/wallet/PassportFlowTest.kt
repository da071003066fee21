/*
 * Runs the wallet's passport steps under Robolectric, with the ShadowChipIsoDep shadow from the
 * config answering for the tag that chipTag builds. Two tests drive view models directly, with an
 * in-memory PassportCredentialStore and an IssuanceService made per test from a full name. The
 * other tests go through the app's entry points, activities and Compose screens, then read back
 * what the wallet persistence client or wallet client kept. Work that runs in the background is
 * pumped by runMainUntil, and the two screen tests call startMlKit before building their activity.
 */
package dk.torberel.feature.wallet

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import app.entrypoint.ContextEntryPoints
import dk.torberel.app.AppBackendTest
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.injection.PassportPersistenceModule
import dk.torberel.app.injection.WalletPersistenceClient
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.system.managers.AppStateManagerImpl
import dk.torberel.app.system.managers.SecurePreferencesImpl
import dk.torberel.feature.home.widget.WidgetDependencies
import dk.torberel.feature.wallet.credential.PassportScanActivity
import kotlinx.coroutines.runBlocking
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import dk.torberel.app.R
import dk.torberel.feature.wallet.issuance.IssuanceActivity
import dk.torberel.feature.wallet.issuance.IssuanceViewModel
import dk.torberel.feature.wallet.issuance.ScanState
import dk.torberel.core.passport.PassportValidity
import dk.torberel.app.injection.WalletClientAdapter
import dk.torberel.app.injection.WalletModule
import dk.torberel.app.injection.WalletProvidersModule
import dk.torberel.app.injection.WalletSessionManager
import okhttp3.OkHttpClient
import app.di2.AppModule
import app.di2.ExecutorModule
import app.presentation.common.AppDispatchers
import dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl
import dk.torberel.app.network.Api
import dk.torberel.app.system.managers.SharedPreferenceManager
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import dk.torberel.feature.wallet.issuance.IssuanceScope
import org.junit.Rule
import org.robolectric.Robolectric
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import dk.torberel.app.domain.wallet.CredentialType
import dk.torberel.app.domain.wallet.IssuanceIdentityClaims
import dk.torberel.app.domain.wallet.IssuanceResult
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.app.domain.wallet.WalletErrorCode
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.feature.wallet.credential.PassportScanViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.nfc.ShadowChipIsoDep
import standin.nfc.chipTag

/** The wallet's passport steps (scan screen, issuance) over the stand-in chip, up to the stored passport data and the issued credential. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowChipIsoDep::class])
class PassportFlowTest : AppBackendTest() {
    /**
     * Backing map for the in-memory store; tests read it directly to see whether a view model
     * saved under a credential id. JUnit makes a new instance for each test method, so each test
     * starts with an empty map.
     */
    private val stored = mutableMapOf<String, StoredPassportData>()
    /**
     * Plain map operations: load gives null for an unknown id, save overwrites an existing entry,
     * and removing an absent id does nothing.
     */
    private val store = object : PassportCredentialStore {
        override suspend fun loadCredential(credentialId: String) = stored[credentialId]
        override suspend fun saveCredential(credentialId: String, data: StoredPassportData) { stored[credentialId] = data }
        override suspend fun removeCredential(credentialId: String) { stored.remove(credentialId) }
    }

    /** The wallet backend for the signed-in user: their identity claims, and a credential id once issued. */
    private fun holder(fullName: String) = object : IssuanceService {
        // One claims object is returned both by readIdentityClaims and inside the issue result, so
        // both paths see the same full name.
        val claims = IssuanceIdentityClaims(fullName, "1974-08-12")
        // Availability and every backend call always succeed, so a test's outcome turns only on
        // the passport and chip steps.
        override suspend fun checkAvailability() = true
        override suspend fun readIdentityClaims() = Result.success(claims)
        // Ignores the requested types and always answers with credential id cred-9.
        override suspend fun issueCredentials(types: Set<CredentialType>) = Result.success(IssuanceResult("cred-9", claims))
    }

    /**
     * Checks done before each round; each round advances the paused main looper by 50 ms and
     * sleeps 10 ms of real time so background threads can post back. After 10 seconds of
     * wall-clock time it returns without failing, and the caller's assertions report what state
     * was reached.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The phone starts ML Kit once, through its provider in the manifest; Robolectric starts no provider by itself. */
    private fun startMlKit() {
        // getInstance failing is taken to mean ML Kit is not set up yet; only then is the provider
        // created, so a second call in the same process does nothing.
        if (runCatching { MlKitContext.getInstance() }.isFailure)
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "dk.torberel.app.mlkitinitprovider")
    }

    /**
     * The holder's claimed full name differs from the chip's, so the expected outcome is
     * NAME_MISMATCH with nothing saved.
     */
    @Test fun passportScanRefusesTheChipOfAnotherHolder() {
        // The CREDENTIAL_ID in the SavedStateHandle is the id whose map entry is checked at the
        // end.
        val vm = PassportScanViewModel(ApplicationProvider.getApplicationContext(), holder("Jens Hansen"), store,
            SavedStateHandle(mapOf("CREDENTIAL_ID" to "cred-2")))
        // MRZ data first, then continue, then the tag: the same order the screen takes the user
        // through.
        vm.onMrzScanned(MrzData("L898902C3", "740812", "340415"))
        vm.onContinue()
        vm.onNfcTagDiscovered(chipTag())
        // Stops waiting once loading is true or an error is set; only the error code is asserted
        // afterwards.
        runMainUntil { vm.loading.value || vm.uiState.value.error != null }

        assertEquals(WalletErrorCode.NAME_MISMATCH, vm.uiState.value.error?.errorCode)
        // A refused chip must leave no StoredPassportData for the credential.
        assertNull(stored["cred-2"])
    }

    /** The issuance chip step: the user cancels the scanning sheet while the chip is still being read; no error is left behind. */
    @Test fun issuanceChipReadCancelledByTheUserLeavesNoError() {
        // Validity always answers true, so no validity check stands in the way of the chip step.
        val vm = IssuanceViewModel(holder("Anna Maria Eriksson"), object : PassportValidity { override fun isValid() = true },
            store, ApplicationProvider.getApplicationContext())
        vm.onPassportInputChanged("L898902C3", "740812", "340415")
        vm.stopNfcScan()
        vm.onNfcTagDiscovered(chipTag())
        // the sheet shows the read's 100% "success" for 350 ms before the chip's data is checked
        runMainUntil { vm.statusMessage.value == "success" }
        // Cancelling inside the 350 ms success pause means the data check is still pending when
        // the scan is cancelled.
        vm.cancelScan()
        // Advances one second of main-looper time, well past the 350 ms pause, so anything still
        // scheduled has run before the state and error are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(ScanState.Idle, vm.state.value)
        assertNull(vm.errorMessage.value)
    }

    /** The app's passport store while no user is signed in: nothing is saved, under no made-up user id. */
    @Test fun passportDataIsNotSavedWhileNoUserIsSignedIn() = runBlocking {
        // Builds the app's real persistence client, then wraps it with a current-user lookup over
        // a fresh AppStateManagerImpl on which no state is set.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val deps = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java)
        val persistence = WalletPersistenceClient.createWalletPersistenceClient(deps.digstAccessTokenManager(), SecurePreferencesImpl(context), context)
        PassportPersistenceModule.providePassportPersistenceClient(persistence, GetCurrentUserIdInteractor(AppStateManagerImpl()))
            .saveCredential("cred-3", StoredPassportData(lastName = "ERIKSSON"))

        // The read uses user id "-1"; a save filed under a made-up id for the missing user would
        // be found here.
        assertNull(persistence.fetchPassportData("-1", "cred-3"))
    }

    /**
     * An empty rule: the tests launch their activities themselves through Robolectric, and the
     * rule only finds and drives the Compose content they show.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** The scan screen as the credential screen's key row opens it, through the app's component: the holder's identity
     *  comes from the wallet endpoint, the chip read on the form's passport data is stored for the credential. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun passportScanScreenStoresTheSignedInHoldersChipData() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        startMlKit()
        // With FEATURE_NFC declared, NfcAdapter.getDefaultAdapter returns an adapter, and its
        // shadow is then marked enabled.
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        val deps = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java)
        // Signs in user 9; that id is also the one the stored chip data is read back under.
        deps.appStateManager().setState(AppState(User(id = 9, name = "Anna Maria Eriksson")))
        // The token is set on the login state after setState; it is the same bearer string the
        // other wallet tests send.
        deps.appStateManager().state!!.loginState!!.token = AccessToken("wallet-holder-token", 3600, "Bearer", "")
        // The CREDENTIAL_ID extra, cred-7, is the key the saved data is looked up by at the end.
        val screen = Robolectric.buildActivity(PassportScanActivity::class.java,
            Intent(context, PassportScanActivity::class.java).putExtra("CREDENTIAL_ID", "cred-7")).setup()
        // Resolves labels through the app's translation lookup, so the finders match the texts the
        // screens render; !! fails the test when a key has no text.
        fun text(id: Int) = context.getNSString(id)!!
        // Opens the typed form, enters document number and dates, then presses the primary and
        // secondary buttons in turn before any tag is delivered.
        compose.onNodeWithText(text(R.string.passportFormLink)).performClick()
        compose.onNodeWithText(text(R.string.passportNumberLabel)).performTextInput("L898902C3")
        compose.onNodeWithText(text(R.string.dateOfBirthLabel)).performTextInput("740812")
        compose.onNodeWithText(text(R.string.dateOfExpiryLabel)).performTextInput("340415")
        compose.onNodeWithText(text(R.string.passportScanPrimaryButton)).performClick()
        compose.onNodeWithText(text(R.string.passportScanSecondaryButton)).performClick()
        compose.waitForIdle()
        // the phone's NFC dispatch hands the chip to the screen in front
        screen.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, chipTag()))
        // The screen finishes itself once the chip is read and stored; the wait ends there or
        // after ten seconds.
        runMainUntil { screen.get().isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // A fresh persistence client reads with user "9" and credential "cred-7", the ids set up
        // above.
        val saved = runBlocking { WalletPersistenceClient.createWalletPersistenceClient(deps.digstAccessTokenManager(),
            SecurePreferencesImpl(context), context).fetchPassportData("9", "cred-7") }
        val data = StoredPassportData.parse(saved!!)
        // The chip data is expected with first and last names split and in upper case, next to the
        // document number typed in the form.
        assertEquals(Triple("ANNA MARIA", "ERIKSSON", "L898902C3"), Triple(data.firstName, data.lastName, data.documentNumber))
        // The face image must be present as a non-empty base64 string.
        assertTrue(data.faceImageBase64.orEmpty().isNotEmpty())
    }

    /** Issuance as the home screen starts it (IssuanceActivity) for the signed-in holder: introduction, typed passport,
     *  the chip handed on by the phone's NFC dispatch; the issuer's credential lands in the holder's wallet, with the chip's data. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun issuanceActivityIssuesTheHoldersCredentialIntoTheWallet() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        startMlKit()
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        // Points the wallet's issuer at the test backend's issuer path for this flow.
        System.setProperty("wallet.issuerUrl", backend.rootUrl() + "issuer")
        val deps = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java)
        // the passport's holder, a Digital Post user, signs in with MitID (the browser's part), as the home screen requires before issuance
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // Registers the consent for the bearer token before the login check; the response is
        // closed unread.
        http.newCall(Request.Builder().url(backend.rootUrl() + "api/consents/ngdp").header("Authorization", "Bearer wallet-holder-token")
            .post("""{"register":true}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val config = deps.appConfig()
        // the start screen's check that Digital Post is available
        GetLoginMethodInteractorImpl(ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default)),
            Retrofit.Builder().baseUrl(config.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java),
            SharedPreferenceManager(AppModule().provideSharedPreferences(context, config)), config).fetchLoginStatus(true)
        // The authorize query has fixed state and code_challenge values and login_hint=9, the user
        // whose data is read back at the end.
        val redirect = http.newCall(Request.Builder().url(config.authorizeUrl() +
            "?response_type=code&client_id=${config.clientId}&redirect_uri=${config.redirectUri}&state=s1&code_challenge=c1&login_hint=9"
        ).build()).execute().use { it.header("Location")!! }
        // Cuts the code out of the redirect, from after "code=" to the next "&" or the end: for
        // ...?code=abc&state=s1 this gives abc. It is then exchanged together with the string
        // "verifier".
        val signedIn = deps.digstAccessTokenManager().fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        // The token is stored before setUserState is called, in that order.
        deps.digstAccessTokenManager().storeToken(signedIn.ngdpToken)
        deps.digstAccessTokenManager().setUserState()

        // TORBEREL_ID_ONLY is the scope the activity is started with.
        val screen = Robolectric.buildActivity(IssuanceActivity::class.java,
            IssuanceActivity.createIntent(context, IssuanceScope.TORBEREL_ID_ONLY)).setup()
        fun text(id: Int) = context.getNSString(id)!!
        compose.onNodeWithText(text(R.string.introductionButtonTorberelId)).performClick()
        // the issuer's credential is issued first; the passport steps follow
        runMainUntil { compose.waitForIdle(); compose.onAllNodesWithText(text(R.string.getStartedButton)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.getStartedButton)).performClick()
        compose.onNodeWithText(text(R.string.scan_passport_enter_manually)).performClick()
        compose.onNodeWithText(text(R.string.passportNumberLabel)).performTextInput("L898902C3")
        compose.onNodeWithText(text(R.string.dateOfBirthLabel)).performTextInput("740812")
        compose.onNodeWithText(text(R.string.dateOfExpiryLabel)).performTextInput("340415")
        compose.onNodeWithText(text(R.string.continueButton)).performClick()
        compose.onNodeWithText(text(R.string.scanChipButton)).performClick()
        compose.waitForIdle()
        // The tag is delivered only after the scan-chip button has been pressed and Compose has
        // settled.
        screen.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, chipTag()))
        runMainUntil { compose.waitForIdle(); screen.get().isFinishing }
        // The property is cleared before the checks, so the read-back below does not depend on it.
        System.clearProperty("wallet.issuerUrl")

        assertTrue(screen.get().isFinishing)
        // A new client over a new session manager lists what the wallet kept; single() fails
        // unless exactly one credential is there.
        val wallet = WalletClientAdapter(WalletProvidersModule.provideWalletSessionHandler(context,
            WalletSessionManager(context, deps.appStateManager(), WalletModule.createWalletSdkOptions())))
        val id = wallet.listCredentialIds().single()
        // The cast fails unless the stored credential is an IssuedDocumentHandle.
        val credential = wallet.getCredential(id).getOrThrow() as com.torrifen.walletsdk.api.IssuedDocumentHandle
        assertEquals("Anna Maria Eriksson", credential.getIdFullName())
        // The chip data is keyed by user 9 and the issued credential's id, which ties the passport
        // data to that credential.
        val saved = WalletPersistenceClient.createWalletPersistenceClient(deps.digstAccessTokenManager(), SecurePreferencesImpl(context), context)
            .fetchPassportData("9", id)
        assertEquals("ERIKSSON", StoredPassportData.parse(saved!!).lastName)
    }
}
