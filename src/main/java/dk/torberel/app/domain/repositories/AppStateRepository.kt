/*
 * Contract for reading and replacing a single stored app state.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.AppState

interface AppStateRepository {
    fun getAppState(): AppState
    fun setAppState(state: AppState)
}
