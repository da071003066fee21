/*
 * A marker interface with no members, so implementing it adds nothing.
 */
package dk.torberel.app.domain.managers

interface EmptyManagerHook {

}
