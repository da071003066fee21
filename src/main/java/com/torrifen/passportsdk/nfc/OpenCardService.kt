/*
 * Wraps an Android IsoDep tag in a scuba CardService and opens it before returning it.
 */
package com.torrifen.passportsdk.nfc

import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService

private suspend fun openCardService(isoDep: IsoDep): CardService {
    val cs = CardService.getInstance(isoDep)
    cs.open()
    return cs
}
