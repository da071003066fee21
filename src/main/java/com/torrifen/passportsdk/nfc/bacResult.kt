/*
 * Wraps doBac so any thrown exception becomes a failed Result.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService

suspend fun bacResult(ps: PassportService, bacKey: org.jmrtd.BACKey) = runCatching { doBac(ps, bacKey) }
