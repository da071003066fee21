/*
 * Forwards applet selection to PassportService, passing the pace flag through unchanged.
 */
package com.torrifen.passportsdk.nfc

import org.jmrtd.PassportService

suspend fun sendSelectApplet(ps: PassportService, pace: Boolean) = ps.sendSelectApplet(pace)
