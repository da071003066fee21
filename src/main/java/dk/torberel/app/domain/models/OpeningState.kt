package dk.torberel.app.domain.models

/** The state of opening a message: the user's answers to the steps before it is shown. */
data class OpeningState(
    var acceptPrivateTerms: Boolean? = null,
    var shouldProceedWithOpening: Boolean = true,
    var sendReceipt: Boolean = false,
    var serverError: Throwable? = null
)
