/*
 * Pairs a `total` amount with a `used` amount, both whole numbers.
 */
package dk.torberel.app.domain.models.message

data class StorageInfo(
        var total: Int,
        var used: Int
)
