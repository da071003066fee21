/*
 * Wraps the operation status flags under one statuses field.
 */
package dk.torberel.app.domain.models.operationstatus

data class OperationStatus(
    var statuses: OperationStatusItems
)
