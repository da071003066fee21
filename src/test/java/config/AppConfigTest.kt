package config

import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfigTest {
    @Test fun urlsAndHostFollowTheBackendSetting() {
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:8765")
        try {
            val config = AppConfig()
            assertEquals("http://127.0.0.1:8765/api/", config.baseUrl())
            assertEquals(listOf("http", "127.0.0.1", "8765"), listOf(config.scheme, config.host, config.port.toString()))
            assertEquals("http://127.0.0.1:8765/authorize", config.authorizeUrl())
            assertEquals("http://127.0.0.1:8765/widgetapi/", config.widgetApiUrl())
        } finally {
            System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
        }
    }
}
