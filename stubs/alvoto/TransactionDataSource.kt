// Stand-in for the wallet core's OpenID4VP transaction data item (not served): the item as the verifier sent it.
package alvoto

class TransactionDataSource(private val value: String) {
    /** The item's JSON text. */
    fun raw(): String = value
}
