/*
 * Top-level factory delegating to NfcReader.create, visible to Java as NfcReaderKt.
 */
@file:JvmName("NfcReaderKt")

package com.torrifen.passportsdk.nfc

import android.content.Context

fun createNfcReader(context: Context) = NfcReader.create(context)
