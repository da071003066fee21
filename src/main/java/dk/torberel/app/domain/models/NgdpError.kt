package dk.torberel.app.domain.models

import dk.torberel.app.network.ngdp.models.Error

/** An NGDP service's error reply. */
class NgdpError(val error: Error?) : Exception(error?.errorMessage)
