package dk.torberel.feature.wallet.credential

/** The age threshold chosen in the sharing sheet's Age Range dropdown, or none. */
sealed interface AgeRange {
    data class Specific(val age: Int) : AgeRange

    data object None : AgeRange
}
