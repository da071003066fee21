package app.storage

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {
    @Test fun valuesAreStoredEncryptedAndReadBackByALaterInstance() {
        val context = RuntimeEnvironment.getApplication()
        fun open() = EncryptedPreferences(context, "EncryptedStorage", Context.MODE_PRIVATE)
        open().putString("ekey_all", "[1234]")
        assertEquals("[1234]", open().getString("ekey_all", ""))
        assertEquals("", open().getString("ekey_7", ""))
        assertNotEquals("[1234]", context.getSharedPreferences("EncryptedStorage", Context.MODE_PRIVATE).getString("ekey_all", null)!!)
        open().remove("ekey_all")
        assertEquals(null, open().getString("ekey_all", null))
    }
}
