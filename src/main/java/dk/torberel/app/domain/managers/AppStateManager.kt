package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.AppState
import kotlinx.coroutines.flow.Flow as e_2

interface AppStateManager {
    /**
     * Nullable; the ekey and feedback code treat null as no current user.
     */
    fun getState(): AppState?
    fun getStateFlow(): e_2<AppState?>
    fun setRegistered(register: Boolean)
    fun setState(state: AppState)
    fun reset()
}
