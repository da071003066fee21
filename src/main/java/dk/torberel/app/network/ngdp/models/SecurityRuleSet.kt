/*
 * Gson maps the JSON strings None, Level1 and Level2 by constant name.
 */
package dk.torberel.app.network.ngdp.models

enum class SecurityRuleSet {
    None,
    Level1,
    Level2
}
