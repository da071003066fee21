package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.AppState
import kotlinx.coroutines.flow.Flow

/**
 * getState() (nullable; the ekey and feedback code treat null as no current user) is declared in
 * AppStateSource.
 */
interface AppStateManager : AppStateSource {
    fun getStateFlow(): Flow<AppState?>
    fun setRegistered(register: Boolean)
    fun setState(state: AppState)
    fun reset()
}
