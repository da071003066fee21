/*
 * Bundles an error list with two item counts from a delete-message response.
 */
package dk.torberel.app.domain.models.message.ngdp

import dk.torberel.app.network.ngdp.models.Error

data class NgdpDeleteMessageResponse(
    val errorList: List<Error>,
    val requestItemCount: Int,
    val itemCount: Int
)
