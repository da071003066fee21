package app.alvoto

import kotlinx.serialization.json.JsonObject

/**
 * Transaction data.
 */
sealed interface TransactionData {

    /**
     * JSON object representation of TransactionData.
     *
     * @property value the wrapped JSON object
     */
    @JvmInline
    value class JsonObj(val value: JsonObject) : TransactionData

    /**
     * Generic representation of TransactionData as a string.
     *
     * @property value the wrapped string
     */
    @JvmInline
    value class Generic(val value: String) : TransactionData
}
