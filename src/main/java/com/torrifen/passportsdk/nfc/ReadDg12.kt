/*
 * Reads data group 12 from the chip in default-size blocks and parses it into a DG12File.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService
import org.jmrtd.lds.icao.DG12File

private suspend fun readDg12(service: PassportService): DG12File {
    val input = service.getInputStream(PassportService.EF_DG12, PassportService.DEFAULT_MAX_BLOCKSIZE)
    return DG12File(input)
}
