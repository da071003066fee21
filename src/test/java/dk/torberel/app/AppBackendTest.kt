package dk.torberel.app

import backend.BackendStandIn
import config.AppConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Base of the tests that start the app: the backend stand-in runs, and AppConfig points at it, before App starts. */
abstract class AppBackendTest {
    companion object {
        lateinit var backend: BackendStandIn
            private set

        // before the App starts: its component builds the REST clients from AppConfig's setting once
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.start()
            System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        }
    }

    /** A dialog left up by a test is closed, as a user leaving the app would: the app allows one error dialog at a time. */
    @After
    fun closeDialogs() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        ShadowLooper.idleMainLooper()
    }

    /** FileProvider keeps the folders of the first test that used it; each test has folders of its own. */
    @After
    fun forgetFileProviderFolders() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
