/*
 * Checks what the start interactor reports about saved users by running it twice over one
 * UserManagerImpl, once before any user is saved and once after one is added. The callback appends
 * each result to a list in call order. The assertion reads that list right after the second run
 * returns, so it relies on both callbacks having arrived by then, with the executor built on
 * Dispatchers.Unconfined. Any onError fails the test by throwing.
 */
package dk.torberel.app.domain.interactors

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.storage.managers.UserManagerImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
import dk.taltaren.arch.domain.executor.ExecutorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's choice of first screen: welcome on a fresh install, the user carousel once a user is saved. */
@RunWith(RobolectricTestRunner::class)
class AppStartInteractorTest {

    @Test
    fun savedUsersDecideBetweenWelcomeAndCarousel() = runBlocking {
        val users = UserManagerImpl(ApplicationProvider.getApplicationContext(), Gson())
        val interactor = AppStartInteractorImpl(ExecutorImpl(CoroutineScope(Dispatchers.Unconfined)), users, AppStateManagerImpl())
        val results = mutableListOf<Pair<Boolean, Boolean>>()
        interactor.setCallback(object : AppStartInteractor.Callback {
            // Each call appends one (hasUsers, autoLogin) pair, so the list keeps the order of the
            // runs.
            override fun onUsersChecked(hasUsers: Boolean, autoLogin: Boolean) { results += hasUsers to autoLogin }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        })

        // The first run sees no saved user and gives false to false. After addUser, the second run
        // gives true to false, and autoLogin stays false in both.
        interactor.run()
        users.addUser(User(id = 7, name = "Saved"))
        interactor.run()

        assertEquals(listOf(false to false, true to false), results)
    }
}
