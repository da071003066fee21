package dk.torberel.app.debug

import dk.torberel.app.AppBackendTest
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.di.ResourceIds
import dk.torberel.app.App
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug screens as the app starts them: injected by its component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DebugScreensTest : AppBackendTest() {

    @Test
    fun updateOptionsStoresAValidLoginMethodMockAndRejectsInvalidJson() {
        val screen = Robolectric.buildActivity(UpdateOptionsActivity::class.java).setup().get()
        assertTrue(screen.findViewById<TextView>(ResourceIds.message).text.startsWith("Current version: "))
        val input = screen.findViewById<EditText>(ResourceIds.input)
        val submit = screen.findViewById<Button>(ResourceIds.submitButton)

        input.setText("{ not json")
        submit.performClick()
        assertFalse(screen.isFinishing)
        assertNull(screen.prefManager.getString("update_mock", null))

        val json = "{\"logonPath\": \"/login\"}"
        input.setText(json)
        submit.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(json, screen.prefManager.getString("update_mock", null))
    }
}
