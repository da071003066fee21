/*
 * Holds optional migration details for a user; every field has a default, so an empty instance is
 * valid.
 */
package dk.torberel.app.domain.models.login

import java.util.Date

data class MigrationUser(
  val activationCode: String? = null,
  val userName: String? = null,
  val userId: String? = null,
  val isSSO: Boolean = false,
  val leaveWarning: Boolean = false,
  val storeboxProfile: Boolean = false,
  val encryptedUserInfo: String? = null,
  val spotlightLastHidden: Date? = null
)
