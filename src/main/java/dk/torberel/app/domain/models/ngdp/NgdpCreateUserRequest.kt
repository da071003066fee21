/*
 * Groups the values sent to create a user; only mobileNumber may be null.
 */
package dk.torberel.app.domain.models.ngdp

import dk.torberel.app.domain.models.login.ActivationDevice

data class NgdpCreateUserRequest(
        var name: String,
        var mobileNumber: String?,
        var emails: Array<String>,
        var password: String,
        var device: ActivationDevice
)
