package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService

// True when the first byte of EF.COM can be read from the chip
suspend fun comOk(ps: PassportService) = runCatching { readFirstByte(ps) }.isSuccess
