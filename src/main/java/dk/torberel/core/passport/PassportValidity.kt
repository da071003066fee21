/*
 * Declares a single yes-or-no validity check for implementing types.
 */
package dk.torberel.core.passport

interface PassportValidity {
    fun isValid(): Boolean
}
