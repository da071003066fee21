/*
 * Reads data group 15 from the chip in default-size blocks and parses it into a DG15File.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService
import org.jmrtd.lds.icao.DG15File

private suspend fun readDg15(service: PassportService): DG15File {
    val input = service.getInputStream(PassportService.EF_DG15, PassportService.DEFAULT_MAX_BLOCKSIZE)
    return DG15File(input)
}
