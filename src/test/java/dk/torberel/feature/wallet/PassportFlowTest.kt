package dk.torberel.feature.wallet

import androidx.activity.ComponentActivity
import com.google.mlkit.common.internal.MlKitInitProvider
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import dk.torberel.app.R
import dk.torberel.feature.wallet.issuance.IssuanceNavigation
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
import dk.torberel.app.injection.NfcModule
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.feature.wallet.credential.PassportScanViewModel
import dk.torberel.feature.wallet.issuance.IssuanceViewModel
import dk.torberel.feature.wallet.issuance.ScanState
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

/** The wallet's passport steps (scan screen, issuance) over the stand-in chip, up to the stored passport data. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowChipIsoDep::class])
class PassportFlowTest {
    private val stored = mutableMapOf<String, StoredPassportData>()
    private val store = object : PassportCredentialStore {
        override suspend fun loadCredential(credentialId: String) = stored[credentialId]
        override suspend fun saveCredential(credentialId: String, data: StoredPassportData) { stored[credentialId] = data }
        override suspend fun removeCredential(credentialId: String) { stored.remove(credentialId) }
    }

    /** The wallet backend for the signed-in user: their identity claims, and a credential id once issued. */
    private fun holder(fullName: String) = object : IssuanceService {
        val claims = IssuanceIdentityClaims(fullName, "1974-08-12")
        override suspend fun checkAvailability() = true
        override suspend fun readIdentityClaims() = Result.success(claims)
        override suspend fun issueCredentials(types: Set<CredentialType>) = Result.success(IssuanceResult("cred-9", claims))
    }

    private fun runMainUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test fun passportScanStoresTheChipDataOfTheSignedInHolderOnly() {
        fun scan(fullName: String, credentialId: String): PassportScanViewModel {
            val vm = PassportScanViewModel(ApplicationProvider.getApplicationContext(), holder(fullName), store,
                SavedStateHandle(mapOf("CREDENTIAL_ID" to credentialId)))
            vm.onMrzScanned(MrzData("L898902C3", "740812", "340415"))
            vm.onContinue()
            vm.onNfcTagDiscovered(chipTag())
            runMainUntil { vm.loading.value || vm.uiState.value.error != null }
            return vm
        }

        assertTrue(scan("Anna Maria Eriksson", "cred-1").loading.value)
        val data = stored.getValue("cred-1")
        assertEquals(Triple("ANNA MARIA", "ERIKSSON", "L898902C3"), Triple(data.firstName, data.lastName, data.documentNumber))
        assertTrue(data.faceImageBase64.orEmpty().isNotEmpty())

        assertEquals(WalletErrorCode.NAME_MISMATCH, scan("Jens Hansen", "cred-2").uiState.value.error?.errorCode)
        assertNull(stored["cred-2"])
    }

    @get:Rule val compose = createEmptyComposeRule()

    /** The issuance screens as IssuanceActivity shows them: introduction, typed passport, chip read, closed once stored. */
    @Test fun issuanceScreensReadThePassportChipForTheIssuedCredential() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The phone starts ML Kit through its provider in the manifest; Robolectric starts no provider by itself.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "dk.torberel.app.mlkitinitprovider")
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        val vm = IssuanceViewModel(holder("Anna Maria Eriksson"), NfcModule.provideNfcChecker(context), store, context)
        var closed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            IssuanceNavigation(vm, IssuanceScope.TORBEREL_ID_ONLY, onClose = { closed = true })
        }
        fun text(id: Int) = context.getNSString(id)!!
        compose.onNodeWithText(text(R.string.introductionButtonTorberelId)).performClick()
        compose.onNodeWithText(text(R.string.getStartedButton)).performClick()
        compose.onNodeWithText(text(R.string.scan_passport_enter_manually)).performClick()
        compose.onNodeWithText(text(R.string.passportNumberLabel)).performTextInput("L898902C3")
        compose.onNodeWithText(text(R.string.dateOfBirthLabel)).performTextInput("740812")
        compose.onNodeWithText(text(R.string.dateOfExpiryLabel)).performTextInput("340415")
        compose.onNodeWithText(text(R.string.continueButton)).performClick()
        compose.onNodeWithText(text(R.string.scanChipButton)).performClick()
        compose.waitForIdle()
        vm.onNfcTagDiscovered(chipTag())
        runMainUntil { vm.state.value == ScanState.Completed || vm.state.value is ScanState.Error }
        compose.waitUntil(5_000) { closed }
        assertEquals("ERIKSSON", stored["cred-9"]?.lastName)
    }
}
