package dk.torberel.app.senders

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.EncryptedPreferences
import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.interactors.ekey.RemoveEkeyInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.AddVaultItemInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.CreateVaultInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.VaultItemsInteractorImpl
import dk.torberel.app.domain.managers.EKeysRepositoryImpl
import dk.torberel.app.domain.managers.VaultManagerImpl
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.torberel.app.domain.models.channel.ekey.Login
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.network.RestModule
import dk.torberel.app.system.managers.AppStateManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The eKey vault (job 44) through its interactors and the app's VaultManagerImpl on encrypted preferences. */
@RunWith(RobolectricTestRunner::class)
class EkeyVaultTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun itemAddedToTheVaultIsListedOnlyWithItsPinAndGoneOnceRemoved() = runBlocking {
        val state = AppStateManagerImpl().apply { setState(AppState(User(id = 1))) }
        val vault = VaultManagerImpl(EKeysRepositoryImpl(state, RestModule().provideGson(), EncryptedPreferences(context, "ekeys", Context.MODE_PRIVATE)))
        CreateVaultInteractorImpl(context, vault).createVault("1357").getOrThrow()
        val login = Login("Bank", "anna", "s3cret")
        assertTrue(AddVaultItemInteractorImpl(vault)(login) is SyncResult.Success)

        val items = VaultItemsInteractorImpl(vault)
        assertEquals(SyncResult.Idle, items.fetchVaultItems("2468"))
        val listed = (items.fetchVaultItems("1357") as SyncResult.Success).items
        assertEquals(listOf(Ekey::class.java, Login::class.java), listed.map { it.javaClass })
        assertEquals(login, listed[1])

        assertTrue(RemoveEkeyInteractorImpl(vault)(login) is SyncResult.Success)
        assertEquals(listOf("Ekey"), (items.fetchVaultItems("1357") as SyncResult.Success).items.map { it.javaClass.simpleName })
    }
}
