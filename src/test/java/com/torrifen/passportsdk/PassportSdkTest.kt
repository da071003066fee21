package com.torrifen.passportsdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.torrifen.passportsdk.model.DocumentType
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.model.passportFullName
import com.torrifen.passportsdk.mrz.buildCandidatesFromCroppedText
import com.torrifen.passportsdk.mrz.extractMrzInfoTd3
import com.torrifen.passportsdk.mrz.looksMrzish
import com.torrifen.passportsdk.mrz.normalizeMrzLinePreserveLength
import com.torrifen.passportsdk.nfc.NfcReadEvent
import com.torrifen.passportsdk.nfc.NfcReader
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.torberel.app.domain.wallet.CredentialType
import dk.torberel.app.domain.wallet.IssuanceIdentityClaims
import dk.torberel.app.domain.wallet.IssuanceResult
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.app.domain.wallet.WalletErrorCode
import dk.torberel.core.passport.MrzData
import dk.torberel.core.passport.PassportCredentialStore
import dk.torberel.core.passport.StoredPassportData
import dk.torberel.feature.wallet.credential.PassportScanViewModel
import dk.torberel.feature.wallet.issuance.IssuanceViewModel
import dk.torberel.feature.wallet.issuance.ScanState
import dk.torberel.app.injection.NfcModule
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import dk.torberel.core.passport.NfcReadResult
import dk.torberel.core.passport.readPassportNfcWithProgress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import standin.nfc.PassportChipStandIn

/** Hands each APDU the reader sends over IsoDep to the stand-in chip, as the NFC service would. */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    @Implementation
    public override fun transceive(data: ByteArray): ByteArray = chip.transceive(data)

    companion object {
        lateinit var chip: PassportChipStandIn
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowChipIsoDep::class])
class PassportSdkTest {
    private val line1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"
    private val line2 = "L898902C36UTO7408122F3404159ZE184226B<<<<<16"

    /** The analyzer's chain from OCR lines to the MRZ fields. */
    private fun parse(vararg ocrLines: String): MrzInfo? {
        val normalized = ocrLines.map { normalizeMrzLinePreserveLength(it) }
        return buildCandidatesFromCroppedText(normalized, ocrLines.joinToString("\n"))
            .filter { looksMrzish(it) }.firstNotNullOfOrNull { extractMrzInfoTd3(it) }
    }

    private fun chipTag(): Tag {
        ShadowChipIsoDep.chip = javaClass.getResourceAsStream("/passport/test-passport.txt")!!.use { PassportChipStandIn.load(it) }
        return Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3 /* ISO-DEP */), arrayOf(Bundle()), 0L)
    }

    @Test fun scannedMrzYieldsTheChipKeyFieldsEvenWithOcrNoise() {
        assertEquals(MrzInfo("L898902C3", "740812", "340415"), parse(line1, line2))
        // OCR reads a filler as a space and a guillemet, and a 0 of the birth date as O
        assertEquals(MrzInfo("L898902C3", "740812", "340415"), parse("P<UTOERIKSSON «ANNA<MARIA<<<<<<<<<<<<<<<<<<<", "L898902C36UTO74O8122F3404159ZE184226B<<<<<16"))
    }

    @Test fun mrzWithAWrongCheckDigitIsRefused() {
        assertNull(parse(line1, line2.replaceRange(9, 10, "7")))
        assertNull(parse(line1, line2.replaceRange(43, 44, "1")))
    }

    @Test fun readPassportNfcOverTheChipYieldsTheDataGroups() = runBlocking {
        // PassportSdk.readPassportNfc hands on to this reader (PassportSdk.create also starts ML Kit,
        // which needs Play services' init provider)
        val events = NfcReader.create(ApplicationProvider.getApplicationContext())
            .readWithProgress(chipTag(), MrzInfo("L898902C3", "740812", "340415")).toList()
        val passport = (events.last() as NfcReadEvent.Success).data
        assertEquals(DocumentType.PASSPORT, passport.docType)
        assertEquals("ANNA MARIA ERIKSSON", passport.passportFullName)
        assertEquals("ZE184226B", passport.personDetails?.personalNumber)
        assertEquals("740812", passport.personDetails?.birthDate)
        assertTrue(passport.biometrics?.faceImage?.base64.orEmpty().isNotEmpty())
        assertEquals("ZE184226B", passport.additionalPersonDetails?.personalNumber)
        assertEquals("UTOPIA PASSPORT OFFICE", passport.additionalDocumentDetails?.issuingAuthority)
        assertNotNull(passport.documentPublicKey)
    }

    @Test fun chipRefusesAccessWithAnotherPassportsMrz() = runBlocking {
        val events = NfcReader.create(ApplicationProvider.getApplicationContext())
            .readWithProgress(chipTag(), MrzInfo("L898902C3", "740812", "130415")).toList()
        assertTrue(events.last() is NfcReadEvent.Error)
    }

    @Test fun appScannerHandsOnTheChipDataAndRefusesABadMrzWithoutReading() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val results = readPassportNfcWithProgress(context, chipTag(), MrzData("L898902C3", "740812", "340415")).toList()
        val data = (results.last() as NfcReadResult.Success).data
        assertEquals("ANNA MARIA" to "ERIKSSON", data.firstName to data.lastName)
        assertEquals("UTO", data.nationality)
        val bad = readPassportNfcWithProgress(context, chipTag(), MrzData("L898902C3", "741312", "340415")).toList()
        assertTrue(bad.single() is NfcReadResult.Error)
    }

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

    @Test fun issuanceReadsThePassportChipForTheIssuedCredential() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val vm = IssuanceViewModel(holder("Anna Maria Eriksson"), NfcModule.provideNfcChecker(context), store, context)
        vm.issueCredentials(setOf(CredentialType.TORBEREL_ID))
        runMainUntil { vm.sessionId.value != null }
        vm.onManualPassportEntry("L898902C3", "740812", "340415")
        vm.stopNfcScan()
        vm.onNfcTagDiscovered(chipTag())
        runMainUntil { vm.state.value == ScanState.Completed || vm.state.value is ScanState.Error }
        assertEquals(ScanState.Completed, vm.state.value)
        assertEquals("ERIKSSON", stored["cred-9"]?.lastName)
    }
}
