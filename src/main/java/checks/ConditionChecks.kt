package checks

object ConditionChecks {
    /** Throws [AssertionError] when [condition] does not hold. */
    fun assert(condition: Boolean) {
        if (!condition) throw AssertionError("Assertion failed")
    }
}
