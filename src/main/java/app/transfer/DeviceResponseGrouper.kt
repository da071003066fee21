package app.transfer

import eu.europa.ec.eudi.iso18013.transfer.response.device.MsoMdocItem as e_2
import eu.europa.ec.eudi.iso18013.transfer.response.DocItem as ResponseItem

/**
 * Groups the device items of this list by their first value and collects their second values.
 */
fun List<ResponseItem>.groupByDocumentId(): Map<String, List<String>> =
    this
        .filterIsInstance<e_2>()
        .groupBy { it.namespace }
        .mapValues { (_, responses) -> responses.map { it.elementIdentifier } }
