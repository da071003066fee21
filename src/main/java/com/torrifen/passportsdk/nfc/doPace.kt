/*
 * Runs PACE on the caller's dispatcher; si must be a PACEInfo, else the cast throws.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService
import org.jmrtd.lds.PACEInfo

suspend fun doPace(ps: PassportService, bacKey: org.jmrtd.BACKey, si: org.jmrtd.lds.SecurityInfo) =
  ps.doPACE(bacKey, (si as PACEInfo).objectIdentifier, PACEInfo.toParameterSpec((si as PACEInfo).parameterId), (si as PACEInfo).parameterId)
