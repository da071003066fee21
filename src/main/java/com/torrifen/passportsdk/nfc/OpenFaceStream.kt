/*
 * Opens a card input stream over data group 2, the encoded face, read in default maximum-size
 * blocks.
 */
package com.torrifen.passportsdk.nfc

import net.sf.scuba.smartcards.CardFileInputStream
import org.jmrtd.PassportService

private suspend fun openFaceStream(service: PassportService): CardFileInputStream {
    return service.getInputStream(
        PassportService.EF_DG2,
        PassportService.DEFAULT_MAX_BLOCKSIZE
    )
}
