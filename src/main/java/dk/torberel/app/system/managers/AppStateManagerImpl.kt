package dk.torberel.app.system.managers

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.OpeningState
import dk.torberel.app.domain.repositories.AppStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's session state in memory. reset() starts a fresh message opening and drops the
 * impersonated user; the signed-in user, login and settings stay.
 */
class AppStateManagerImpl : AppStateManager, AppStateRepository {
    private val flow = MutableStateFlow<AppState?>(AppState())

    override fun getState(): AppState? = flow.value

    override fun getStateFlow(): Flow<AppState?> = flow

    override fun setState(state: AppState) {
        flow.value = state
    }

    override fun getAppState(): AppState = getState() ?: AppState()

    override fun setAppState(state: AppState) = setState(state)

    override fun setRegistered(register: Boolean) {
        flow.value?.ngdpConsent = register
    }

    override fun reset() {
        flow.value?.apply {
            openingState = OpeningState()
            impersoniateUser = null
        }
    }
}
