/*
 * Reads the first byte of EF.COM on the IO dispatcher; comOk uses it as a probe.
 */
package com.torrifen.passportsdk.nfc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jmrtd.PassportService

suspend fun readFirstByte(ps: PassportService) = withContext(Dispatchers.IO) {
  // use closes the stream even if read throws.
  ps.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE).use { it.read() }
}
