/*
 * Contract for wiping stored ekeys, with the outcome given as a Result instead of a throw.
 */
package dk.torberel.app.domain.interactors.ekey

interface DeleteVaultInteractor {
    suspend operator fun invoke(): Result<Unit>
}
