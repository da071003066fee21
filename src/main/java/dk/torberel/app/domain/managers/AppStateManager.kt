package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.AppState
import kotlinx.coroutines.flow.Flow as e_2

/**
 * getState() (nullable; the ekey and feedback code treat null as no current user) is declared in
 * AppStateSource.
 */
interface AppStateManager : AppStateSource {
    fun getStateFlow(): e_2<AppState?>
    fun setRegistered(register: Boolean)
    fun setState(state: AppState)
    fun reset()
}
