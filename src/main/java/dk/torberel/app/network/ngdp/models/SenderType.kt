package dk.torberel.app.network.ngdp.models

/**
 * Four sender categories. The trailing comments give each one's Danish label.
 */
enum class SenderType {
    MUNICIPALITY, // Kommune
    OTHER,        // Anden
    REGION,       // Region
    STATE         // Stat
}
