package dk.torberel.app.domain.models

import dk.torberel.app.network.ngdp.models.BatchError

/** The errors of an NGDP batch request (update or delete of several messages). */
class NgdpBatchError(val errors: List<BatchError>) : Exception(errors.mapNotNull { it.errorMessage }.joinToString("\n"))
