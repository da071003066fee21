package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.network.ngdp.models.UserRole

/** The owner check in the property form these interactors read it in. */
val UserRole.isOwner: Boolean get() = isOwner()
