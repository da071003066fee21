/*
 * Reads data group 11 from the chip in default-size blocks and parses it into a DG11File.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService
import org.jmrtd.lds.icao.DG11File

private suspend fun readDg11(service: PassportService): DG11File {
    val input = service.getInputStream(PassportService.EF_DG11, PassportService.DEFAULT_MAX_BLOCKSIZE)
    return DG11File(input)
}
