/*
 * Runs the wallet's jobs end to end under Robolectric against BackendStandIn, started in setUp and
 * stopped in tearDown, with system properties pointing issuer and verifier at it. setUp wires one
 * session manager into a wallet client and an issuance repository, and issued() uses the
 * repository to put a TORBEREL_ID credential into the wallet. Each test then reaches that
 * credential through screens, view models, QR frames or raw presentations, and checks what the
 * screen, the backend or a new client sees. Every request from the shared http client carries a
 * fixed bearer token, and runMainUntil pumps the main looper with a 20-second limit.
 */
package dk.torberel.feature.wallet

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import dk.torberel.feature.wallet.validation.WalletValidationActivity
import dk.torberel.feature.wallet.validation.WalletSignInActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import com.torrifen.walletsdk.WalletSdk
import com.torrifen.walletsdk.api.oidc.oidc4vci.ReceiveDocument
import com.torrifen.walletsdk.secureqr.TransportPayloadEncoder
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.SignedJWT
import java.security.MessageDigest
import dk.torberel.app.R
import dk.torberel.feature.wallet.credential.CredentialActivity
import org.junit.Rule
import org.robolectric.Robolectric
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.Gson
import config.AppConfig
import dk.torberel.app.network.managers.NetworkManager
import dk.torberel.app.domain.repositories.WalletRepository
import dk.torberel.app.domain.wallet.CredentialType
import dk.torberel.app.domain.wallet.DefaultWalletCredentialRepository
import dk.torberel.app.injection.NfcModule
import dk.torberel.app.injection.WalletClientAdapter
import dk.torberel.app.injection.WalletModule
import dk.torberel.app.injection.WalletPersistenceClient
import dk.torberel.app.injection.WalletProvidersModule
import dk.torberel.app.injection.WalletSessionManager
import dk.torberel.app.system.managers.AppStateManagerImpl
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.feature.wallet.credential.CredentialViewModel
import dk.torberel.feature.wallet.validation.ValidationState
import dk.torberel.feature.wallet.validation.WalletValidationViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The wallet's jobs through the app's own wallet client, SDK and screens, against the backend
 * stand-in as the NGDP wallet endpoint, the credential issuer and the verifier; the holder is the seeded
 * user whose passport is the test passport.
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStandIn
    private lateinit var http: OkHttpClient
    private lateinit var sessions: WalletSessionManager
    private lateinit var wallet: WalletClientAdapter
    private lateinit var issuance: DefaultWalletCredentialRepository
    /**
     * A store that never holds data: load is always null and saves and removals are dropped, so
     * the credential screen runs without any chip data.
     */
    private val passportStore = object : PassportCredentialStore {
        override suspend fun loadCredential(credentialId: String): StoredPassportData? = null
        override suspend fun saveCredential(credentialId: String, data: StoredPassportData) {}
        override suspend fun removeCredential(credentialId: String) {}
    }
    /** The app's sign-in client reads the wallet access token's claims. */
    private val jwtReader = NetworkManager(AppConfig(), OkHttpClient(), Gson())
    /**
     * Only getAccessToken gives anything, the same bearer token the interceptor sends; passport
     * reads find nothing and writes are dropped.
     */
    private val ngdpSession = object : WalletPersistenceClient {
        override suspend fun savePassportData(data: String, userId: String, credentialID: String) {}
        override suspend fun getAccessToken() = "wallet-holder-token"
        override suspend fun deletePassportData(userId: String, credentialID: String?) {}
        override suspend fun fetchPassportData(userId: String, credentialID: String): String? = null
    }

    @Before
    fun setUp() {
        // A new backend for each test, so backend records don't carry over between tests.
        backend = BackendStandIn.start()
        // The issuer URL ends in "issuer", while the verifier URL is the backend root.
        System.setProperty("wallet.issuerUrl", backend.rootUrl() + "issuer")
        System.setProperty("wallet.verifierUrl", backend.rootUrl())
        // Request.Builder.header replaces any Authorization header already present, so every call
        // through this client carries this bearer token.
        http = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer wallet-holder-token").build()) }.build()
        val walletApi = WalletModule.createWalletApi(
            Retrofit.Builder().baseUrl(backend.rootUrl()).client(http).addConverterFactory(GsonConverterFactory.create()).build())
        // A fresh AppStateManagerImpl, separate from the app component's own.
        sessions = WalletSessionManager(context, AppStateManagerImpl(), WalletModule.createWalletSdkOptions())
        val client = WalletProvidersModule.provideWalletSessionHandler(context, sessions)
        wallet = WalletClientAdapter(client)
        // The repository combines the session client, a wallet interactor over the backend API and
        // jwtReader, and ngdpSession for the access token.
        issuance = DefaultWalletCredentialRepository(client, WalletProvidersModule.provideWalletInteractor(WalletRepository(walletApi), jwtReader), ngdpSession)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("wallet.issuerUrl")
        System.clearProperty("wallet.verifierUrl")
    }

    /**
     * Same polling as the passport tests but with a 20-second wall-clock limit, returning without
     * failing when it runs out.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Issues one TORBEREL_ID credential and returns its id; getOrThrow turns an issuance error
     * into a test failure.
     */
    private fun issued(): String = runBlocking { issuance.issueCredentials(setOf(CredentialType.TORBEREL_ID)).getOrThrow().credentialId }

    @get:Rule val compose = createEmptyComposeRule()

    /** The credential screen as the home screen opens it, through the app's component: the card shown, then removed. */
    @Test
    fun credentialScreenShowsTheCredentialAndRemovesIt() {
        val id = issued()
        val activity = Robolectric.buildActivity(CredentialActivity::class.java,
            Intent(context, CredentialActivity::class.java).putExtra("CREDENTIAL_ID", id)).setup().get()
        // Finds all matching nodes rather than one, so an absent text gives false instead of
        // throwing.
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        runMainUntil { compose.waitForIdle(); shown("Anna Maria Eriksson") }
        compose.onNodeWithText(context.getNSString(R.string.removeCredential)!!).performClick()
        compose.onNodeWithText(context.getNSString(R.string.removeDialogConfirm)!!).performClick()
        runMainUntil { compose.waitForIdle(); activity.isFinishing }
        assertTrue(activity.isFinishing)
        // A new client over a new session manager shows that the removal reached the wallet's
        // storage, beyond the screen's own client.
        val fresh = WalletClientAdapter(WalletProvidersModule.provideWalletSessionHandler(
            context, WalletSessionManager(context, AppStateManagerImpl(), WalletModule.createWalletSdkOptions())))
        assertEquals(emptyList<String>(), runBlocking { fresh.listCredentialIds() })
    }

    @Test
    fun credentialIsShownAndSharedByQrWithTheChosenClaimOnly() {
        val id = issued()
        // The NFC checker comes from the app's module and the passport store is the empty one.
        val vm = CredentialViewModel(context, wallet, NfcModule.provideNfcChecker(context), passportStore, SavedStateHandle(mapOf("CREDENTIAL_ID" to id)))
        vm.selectCredential(id)
        runMainUntil { vm.uiState.value.credential != null || vm.uiState.value.error != null }
        assertEquals("Anna Maria Eriksson", vm.uiState.value.credential?.fullName)
        // Choosing only the name key makes the view model build new QR frames; more than one frame
        // means the payload is split across several codes.
        vm.setSelectedKeys(setOf("name"))
        runMainUntil { vm.uiState.value.qrFrames.isNotEmpty() || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.qrFrames.size > 1)

        // A verifier scans the frames the wallet shows for that choice.
        val frames = runBlocking { wallet.toQrCodes(wallet.createPresentation(id, vm.getSelectedKeys()).getOrThrow(), 400).getOrThrow().frames }
        val scanner = WalletValidationViewModel(wallet)
        // Frames are fed in order and only the last result is kept; the cast fails unless the
        // frames together completed the payload.
        val complete = frames.map { scanner.validatePayload(it) }.last() as ValidationState.Complete
        scanner.handleScannedPayload(complete.payload)
        // Blank claim values are dropped, so exactly one disclosed value, the name, must remain.
        assertEquals(listOf("Anna Maria Eriksson"), scanner.uiState.value.scannedCredentialData.claims.map { it.value }.filter { it.isNotBlank() })
    }

    /** The QR presentation's key binding covers the issuer JWT and its disclosures up to the KB-JWT, as a verifier checks it. */
    @Test
    fun qrPresentationKeyBindingHashesThePresentationBeforeIt() {
        val id = issued()
        val presentation = TransportPayloadEncoder.decode(runBlocking { wallet.createPresentation(id, setOf("name")).getOrThrow() })
        // The presentation reads issuer JWT~disclosures~KB-JWT; cutting after the last '~' and
        // adding it back gives the part the hash covers, e.g. "J~d1~d2~K" yields "J~d1~d2~".
        val withoutKb = presentation.substringBeforeLast('~') + "~"
        // sd_hash must equal the unpadded base64url SHA-256 of those bytes, which is how Nimbus
        // Base64URL encodes.
        assertEquals(Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(withoutKb.toByteArray())).toString(),
            SignedJWT.parse(presentation.substringAfterLast('~')).jwtClaimsSet.getStringClaim("sd_hash"))
    }

    /** Each QR presentation's key binding carries a nonce of its own, so a verifier can tell a replayed one. */
    @Test
    fun qrPresentationsCarryTheirOwnKeyBindingNonce() {
        val id = issued()
        // Two presentations of the same credential and claim; each one's KB-JWT nonce is read.
        val nonces = List(2) { TransportPayloadEncoder.decode(runBlocking { wallet.createPresentation(id, setOf("name")).getOrThrow() }) }
            .map { SignedJWT.parse(it.substringAfterLast('~')).jwtClaimsSet.getStringClaim("nonce") }
        // Two distinct nonces from two presentations, so no nonce is reused between them.
        assertEquals(2, nonces.distinct().size)
    }

    /** A verifier's request link opened on the validation screen (as the home screen opens a deeplink): slid to approve, the claim reaches the verifier. */
    @Test
    fun presentationSendsTheRequestedClaimToTheVerifier() {
        issued()
        // Asks the verifier for a presentation request for this credential type, naming only the
        // name claim.
        val start = JSONObject().put("vct", CredentialType.TORBEREL_ID.docType).put("claims", JSONArray().put("name"))
        val request = JSONObject(http.newCall(Request.Builder().url(backend.rootUrl() + "verifier/presentations")
            .post(start.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())

        // Opens the request's url as the screen's deeplink; its id is kept for reading the record
        // later.
        Robolectric.buildActivity(WalletValidationActivity::class.java, WalletValidationActivity.createIntent(context, request.getString("url"))).setup()
        val slide = context.getNSString(R.string.slideToApproveLabel)!!
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        // Waits until both the slider label and the requested claim's label are on screen.
        runMainUntil { compose.waitForIdle(); shown(slide) && shown(context.getNSString(R.string.claimName)!!) }
        // the user slides the thumb (at the track's start) to the end
        val track = compose.onNodeWithText(slide).fetchSemanticsNode().boundsInRoot
        // Presses 70 dp from the root's left edge at the track's vertical center, then moves 25
        // steps of 10 dp (250 dp) to the right and lifts.
        compose.onRoot().performTouchInput {
            down(Offset(70.dp.toPx(), track.center.y))
            repeat(25) { moveBy(Offset(10.dp.toPx(), 0f)) }
            up()
        }
        // the thumb rests at the end for a moment (the screen's own delay) before the approval is sent
        compose.mainClock.advanceTimeBy(200)
        // The success title appears only after the approval has been handled.
        runMainUntil { compose.waitForIdle(); shown(context.getNSString(R.string.successTitle)!!) }

        // The record for the request id shows what the verifier received.
        val record = JSONObject(http.newCall(Request.Builder().url(backend.rootUrl() + "verifier/presentations/" + request.getString("id")).build())
            .execute().body!!.string())
        assertEquals("presented", record.getString("status"))
        assertEquals("Anna Maria Eriksson", record.getJSONObject("disclosed").getString("name"))
    }

    /** The static sign-in screen shows the request to approve; its close button ends it. */
    @Test
    fun signInScreenShowsTheRequestAndItsCloseButtonEndsIt() {
        // Started without extras; the screen's content is fixed.
        val activity = Robolectric.buildActivity(WalletSignInActivity::class.java).setup().get()
        runMainUntil { compose.waitForIdle(); compose.onAllNodesWithText(context.getNSString(R.string.slideToApproveLabel)!!).fetchSemanticsNodes().isNotEmpty() }
        // The first clickable node is taken to be the close button, and finishing is checked right
        // after the click without waiting.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        assertTrue(activity.isFinishing)
    }

    /** A credential offer that the issuer made for the holder: accepting its link issues the credential into the app's wallet. */
    @Test
    fun receivedDocumentOfferIsIssuedIntoTheWallet() {
        // The offer is made for user "9" and names only the TORBEREL_ID configuration.
        val make = JSONObject().put("userId", "9").put("credential_configuration_ids", JSONArray().put(CredentialType.TORBEREL_ID.docType))
        val offer = JSONObject(http.newCall(Request.Builder().url(backend.rootUrl() + "issuer/offers")
            .post(make.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
        // The handle comes from the same session manager the wallet client uses, so an accepted
        // credential shows up in listCredentialIds.
        val handle = runBlocking { sessions.getSession().walletHandle }
        val summary = runBlocking { ReceiveDocument(handle, WalletSdk.createOpenId4VciManager(handle)).acceptOffer(offer.getString("url")) }
        // The summary must name the doc type as title, the backend's issuer path as issuer, and
        // the holder's full name.
        assertEquals(listOf(CredentialType.TORBEREL_ID.docType, backend.rootUrl() + "issuer", "Anna Maria Eriksson"),
            listOf(summary.title, summary.issuer, summary.holder))
        // Exactly the accepted credential must be in the wallet, since this test issues nothing
        // else.
        assertEquals(listOf(summary.id), runBlocking { wallet.listCredentialIds() })
    }
}
