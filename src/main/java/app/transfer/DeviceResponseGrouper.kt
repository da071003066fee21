package app.transfer

import eu.europa.ec.eudi.iso18013.transfer.response.device.MsoMdocItem
import eu.europa.ec.eudi.iso18013.transfer.response.DocItem

/**
 * Groups the device items of this list by their first value and collects their second values.
 */
fun List<DocItem>.groupByDocumentId(): Map<String, List<String>> =
    this
        .filterIsInstance<MsoMdocItem>()
        .groupBy { it.namespace }
        .mapValues { (_, responses) -> responses.map { it.elementIdentifier } }
