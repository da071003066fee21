/*
 * Parses DG2 bytes already held in memory into a JMRTD DG2File.
 */
package com.torrifen.passportsdk.nfc

import java.io.ByteArrayInputStream
import org.jmrtd.lds.icao.DG2File

private suspend fun readDg2File(dg2Bytes: ByteArray): DG2File {
    val dg2In = ByteArrayInputStream(dg2Bytes)
    return DG2File(dg2In)
}
