package dk.torberel.feature.wallet.credential

/**
 * Steps of the passport scan flow.
 */
enum class PassportFlowStep {
    /**
     * Declaration order fixes each step's ordinal; reordering changes those values.
     */
    SCAN_PASSPORT_CODE,
    PASSPORT_FORM,
    SCAN_INTRO,
}
