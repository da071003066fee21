/*
 * Runs the blocking BAC exchange with the given key on the IO dispatcher.
 */
package com.torrifen.passportsdk.nfc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jmrtd.PassportService

suspend fun doBac(ps: PassportService, bacKey: org.jmrtd.BACKey) =
  withContext(Dispatchers.IO) { ps.doBAC(bacKey) }
