package app.presentation.common

import dk.torberel.app.domain.models.Translation
import errors.PermissionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A failure becomes the error a screen shows: the texts chosen by its kind, the screen's flags
 * kept, and the failure itself carried along.
 */
@RunWith(RobolectricTestRunner::class)
class ToViewErrorTest {

    @Test
    fun eachKindOfFailureGetsItsTexts() {
        // The network failures are IOExceptions too, yet read as "no internet", not as storage.
        val timeout = SocketTimeoutException().toViewError(shouldClose = true)
        assertEquals(Translation.error.noInternetTitle, timeout.title)
        assertEquals(Translation.error.noInternetMessage, timeout.message)
        assertTrue(timeout.shouldCloseView)
        assertTrue(timeout.shouldDisplay)

        assertEquals(Translation.error.genericStorageMessage, IOException().toViewError().message)
        assertEquals(Translation.error.noPermission, PermissionException().toViewError().message)
    }

    @Test
    fun anUnknownFailureKeepsTheFlagsAndItself() {
        val failure = IllegalStateException("boom")
        val error = failure.toViewError(shouldDisplay = false)

        assertNull(error.title)
        assertNull(error.message)
        assertFalse(error.shouldDisplay)
        assertSame(failure, error.throwable)
    }

    @Test
    fun fromCauseMapsTheDirectCause() {
        val error = RuntimeException(UnknownHostException()).toViewErrorFromCause()

        assertEquals(Translation.error.noInternetTitle, error.title)
    }
}
