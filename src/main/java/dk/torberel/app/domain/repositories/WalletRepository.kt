/*
 * Requests identity credentials from the wallet API, logging the status code and headers of each
 * response.
 */
package dk.torberel.app.domain.repositories

import android.util.Log
import dk.torberel.app.injection.IdentityCredentialsResponse
import dk.torberel.app.network.wallet.WalletApi
import java.io.IOException

class WalletRepository(
    private val walletApi: WalletApi
) {
    @Throws(IOException::class)
    suspend fun requestIdentityCredentials(): IdentityCredentialsResponse {
        Log.d("🔑 WALLET_AUTH", "=== Requesting identity credentials ===")

        val response = walletApi.requestIdentityCredentials()
        Log.d("🔑 WALLET_AUTH", "Response code: ${response.code()}")
        Log.d("🔑 WALLET_AUTH", "Response headers: ${response.headers()}")

        if (!response.isSuccessful) {
            // Reading errorBody as a string consumes it, so here it is read once, only for the log
            // line.
            Log.e("🔑 WALLET_AUTH", "❌ FAILED - Error ${response.code()}: ${response.errorBody()?.string()}")
            throw Exception("Failed to request identity credentials: ${response.code()}")
        }

        Log.d("🔑 WALLET_AUTH", "✅ SUCCESS - Got response body")
        // A successful response with no body also fails, with its own message.
        return response.body() ?: throw Exception("Empty response body")
    }
}
