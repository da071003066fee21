/*
 * Contract for checking an entered PIN, suspending until a Boolean verdict is ready.
 */
package dk.torberel.app.domain.interactors.ekey

interface CheckPinInteractor {
    suspend operator fun invoke(pin:String):Boolean
}
