/*
 * Hands reading the face stream's BER header to the given reader implementation.
 */
package com.torrifen.passportsdk.nfc

import net.sf.scuba.smartcards.CardFileInputStream

private suspend fun readFaceBerHeader(impl: NfcReaderImpl, raw: CardFileInputStream) =
    impl.readBerHeader(raw)
