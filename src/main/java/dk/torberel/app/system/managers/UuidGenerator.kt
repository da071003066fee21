/*
 * Supplies access tokens as random UUID strings, a new one per call.
 */
package dk.torberel.app.system.managers

import dk.torberel.app.domain.managers.AccessTokenSource
import java.util.UUID

class UuidGenerator : AccessTokenSource {
	override fun getToken(): String {
		return UUID.randomUUID().toString()
	}
}
