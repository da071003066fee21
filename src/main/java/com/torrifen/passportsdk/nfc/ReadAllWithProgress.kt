/*
 * Reads an input stream fully into memory and reports progress scaled into a caller-given percent
 * range, emitting only when the percent changes.
 */
package com.torrifen.passportsdk.nfc

import java.io.ByteArrayOutputStream
import java.io.InputStream

private suspend fun readAllWithProgress(
    total: Int,
    ins: InputStream,
    emit: (Int, String) -> Unit,
    label: String,
    startPct: Int,
    endPct: Int
): ByteArray {
    val bos = ByteArrayOutputStream(total)
    val buf = ByteArray(2048)
    var read = 0
    var lastPct = -1
    while (true) {
        val n = ins.read(buf)
        // Stops at end of stream (-1) or on an empty read.
        if (n <= 0) break
        bos.write(buf, 0, n)
        read += n
        val pct = mapPercent(total, read, startPct, endPct)
        if (pct != lastPct) {
            emit(pct, label)
            lastPct = pct
        }
    }
    return bos.toByteArray()
}

// Maps the bytes read so far onto the [start, end] progress range.
private fun mapPercent(total: Int, done: Int, start: Int, end: Int): Int {
    val frac = done.toDouble() / total
    // E.g. total 1000, done 500, range 20 to 60: 0.5 times 40 is 20, plus 20 gives 40.
    return (((end - start) * frac).toInt() + start).coerceIn(start, end)
}
