package dk.torberel.feature.wallet.validation

/**
 * Verification request data: its purpose, credential type and requested fields.
 */
data class RequestData(
    val purpose: String,
    val credentialType: String,
    val requestedFields: List<RequestedField>
) {
    data class RequestedField(
        val id: String,
        val displayName: String
    )

    companion object {
        /**
         * Requests no fields at all.
         */
        val EMPTY = RequestData("", "", emptyList())
        /**
         * Asks for torberel_identity_id and name only, with purpose, credential type and display
         * names left blank.
         */
        val DEFAULT_REQUEST = RequestData(
            purpose = "",
            credentialType = "",
            requestedFields = listOf(
                RequestedField("torberel_identity_id", ""),
                RequestedField("name", "")
            )
        )
    }
}
