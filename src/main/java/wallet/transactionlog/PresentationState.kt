package wallet.transactionlog

object PresentationState {
    // Reading a value hands it out once and clears it.
    @Volatile
    var relyingParty: String? = null
        get() = field.also { field = null }

    /**
     * Keyed by vct or docType, and cleared on read like relyingParty.
     */
    @Volatile
    var claimLabels: Map<String, List<String>>? = null
        get() = field.also { field = null }
}
