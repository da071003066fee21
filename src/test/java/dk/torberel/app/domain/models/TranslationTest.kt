/*
 * Checks NStack against the app's translations file. It covers the languages the file lists,
 * Danish as the starting language, texts read by key through Translation and getTranslation, and
 * language-change listeners that hear only while they are registered.
 */
package dk.torberel.app.domain.models

import dk.taltaren.nstack.kotlin.NStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.getTranslation
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    @Test fun textsComeFromTheTranslationsFileByKeyAndFollowTheLanguage() {
        NStack.init(RuntimeEnvironment.getApplication())
        // The list is compared in order, so da-DK must come first and en-US last.
        assertEquals(listOf("da-DK", "nb-NO", "sv-SE", "en-US"), NStack.getAvailableLanguages().map { it.toLanguageTag() })
        assertEquals("da-DK", NStack.language.toLanguageTag())
        assertEquals("errorTitle", Translation.error.errorTitle)
        assertEquals("errorCode1", getTranslation(Translation.serverStatusErrorCodes::class, "errorCode1"))
        // A key that serverStatusErrorCodes doesn't hold gives null, not the key itself.
        assertNull(getTranslation(Translation.serverStatusErrorCodes::class, "errorCode503"))

        val heard = mutableListOf<Locale>()
        val listener = { locale: Locale -> heard += locale }
        NStack.addLanguageChangeListener(listener)
        // The listener is removed before the switch to fr-FR, so heard holds only the switch to
        // en.
        NStack.setLanguage(Locale("en"))
        NStack.removeLanguageChangeListener(listener)
        NStack.setLanguage(Locale.forLanguageTag("fr-FR"))
        assertEquals(listOf(Locale("en")), heard)
        // no French in the file: the key stands as the text, and a lookup finds nothing
        assertEquals("genericTitle", Translation.error.genericTitle)
        assertNull(NStack.translation("error", "genericTitle"))
    }
}
