/*
 * Parses EF.CardSecurity read from the chip in default-size blocks, without switching dispatcher.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService
import org.jmrtd.lds.CardSecurityFile

suspend fun readCardSecurityFile(ps: PassportService) =
  CardSecurityFile(ps.getInputStream(PassportService.EF_CARD_SECURITY, PassportService.DEFAULT_MAX_BLOCKSIZE))
