/*
 * Suspend send resolves the DID in Options into a Response carrying an optional JSON document.
 */
package com.torrifen.walletsdk.api.did

import java.util.Optional
import kotlinx.serialization.json.JsonObject

interface IResolveDid {
    suspend fun send(options: Options): Response

    data class Options(
        val did: String
    )

    interface Response {
        fun document(): Optional<JsonObject>
    }
}
