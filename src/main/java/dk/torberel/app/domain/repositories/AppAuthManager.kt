/*
 * Contract for a first-time dialog flag and for code-based authentication.
 */
package dk.torberel.app.domain.repositories

interface AppAuthManager {
    fun isFirstTimeDialogShown():Boolean
    fun setFirstTimeDialogShown(shown:Boolean)
    suspend fun authenticate(code:String):Boolean
}
