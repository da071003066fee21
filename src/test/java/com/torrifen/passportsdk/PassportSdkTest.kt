package com.torrifen.passportsdk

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
import dk.torberel.core.passport.MrzData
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
import standin.nfc.ShadowChipIsoDep
import standin.nfc.chipTag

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
}
