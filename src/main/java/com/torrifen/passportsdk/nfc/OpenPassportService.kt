/*
 * Builds a JMRTD PassportService on an already opened CardService and opens it before returning
 * it.
 */
package com.torrifen.passportsdk.nfc

import net.sf.scuba.smartcards.CardService
import org.jmrtd.PassportService

private suspend fun openPassportService(cardService: CardService): PassportService {
    val svc = PassportService(cardService, 256, 223, true, false)
    svc.open()
    return svc
}
