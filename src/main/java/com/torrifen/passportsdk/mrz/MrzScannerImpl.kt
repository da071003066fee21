/*
 * Turns CameraX frames into parsed passport MRZ data using ML Kit text recognition. A frame that
 * passes the throttle and busy checks has its preview ROI mapped into sensor-buffer coordinates
 * and padded. It is then cropped from the luminance plane, turned upright, scaled and sent to OCR.
 * The OCR lines feed two paths: text reconstruction into candidate strings checked against the TD3
 * layout and check digits, and geometry mapped back to preview space for a debounced two-line
 * overlay. Results reach the caller only through onEvent as Overlay, Success or Error, and a
 * Success latches the analyzer so it ignores all later frames.
 */
package com.torrifen.passportsdk.mrz

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.torrifen.passportsdk.model.MrzInfo
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.math.roundToInt
import android.graphics.Bitmap
import android.graphics.Matrix
import kotlin.math.max
import kotlin.math.min

/**
 * Implementation backed by ML Kit Text Recognition.
 * - Caches the overlay rects while MRZ is visible.
 */
class MrzScannerImpl(private val context: Context) : MrzScanner {

    /**
     * One recognizer client serves every analyzer this instance creates and is released only by
     * close().
     */
    private val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * Each call returns an analyzer with its own throttle, debounce and stability state;
     * previewSizeProvider and roiProvider are read on every processed frame, so the ROI can follow
     * layout changes.
     */
    override fun createAnalyzer(
        previewSizeProvider: () -> Pair<Int, Int>,
        roiProvider: (previewW: Int, previewH: Int) -> Rect,
        config: MrzScannerConfig,
        onEvent: (MrzScanEvent) -> Unit
    ): ImageAnalysis.Analyzer {
        return object : ImageAnalysis.Analyzer {
            /**
             * Set while an OCR task is in flight so frames arriving meanwhile are dropped rather
             * than queued; cleared in the complete listener.
             */
            private var isProcessing = false
            /**
             * Latched after a Success; once true, every later frame is closed unprocessed for the
             * life of this analyzer.
             */
            private var isMrzFound       = false
            /**
             * Start time of the last OCR submission, compared with minOcrIntervalMs to throttle.
             */
            private var lastOcrTs        = 0L
            /**
             * Last parsed result and how many consecutive OCR passes produced an equal one; a pass
             * with no parse resets both.
             */
            private var lastMrz: MrzInfo? = null
            private var stableCount      = 0

            // Overlay debounce state
            private var displayRects: List<RectF> = emptyList()
            /**
             * Run lengths of eligible and non-eligible OCR passes; each resets the other, so at
             * most one is non-zero.
             */
            private var consecutiveShowFrames = 0
            private var consecutiveHideFrames = 0
            /**
             * Wall time of the last eligible pass, so minVisibleMs can keep an overlay up briefly
             * after it stops qualifying.
             */
            private var lastVisibleTs         = 0L

            // Keep last good rects while visible (used for Success emission)
            private var lastQualifiedRects: List<android.graphics.RectF> = emptyList()

            @OptIn(ExperimentalGetImage::class)
            override fun analyze(imageProxy: ImageProxy) {
                // Every exit path must close the proxy, or CameraX stops delivering frames; a
                // proxy without a backing image is dropped at once.
                val media = imageProxy.image ?: run { imageProxy.close(); return }

                val now = System.currentTimeMillis()
                // Frames are dropped during the throttle interval, while OCR runs, or after
                // success. Example: with minOcrIntervalMs 100 and the last OCR at t=1000, a frame
                // at t=1080 is skipped and one at t=1100 proceeds.
                if (now - lastOcrTs < config.minOcrIntervalMs || isProcessing || isMrzFound) {
                    imageProxy.close(); return
                }

                val (pw, ph) = previewSizeProvider()
                // The preview size can be zero before layout; the ROI mapping would then divide by
                // a zero scale.
                if (pw <= 0 || ph <= 0) {
                    imageProxy.close(); return
                }

                // Rotation and buffer size describe the unrotated sensor image, while the ROI
                // comes in preview pixels.
                val rotation        = imageProxy.imageInfo.rotationDegrees
                val imageW          = media.width
                val imageH          = media.height
                val roiPx           = roiProvider(pw, ph)

                // Maps the on-screen ROI into the unrotated buffer's coordinates, where the
                // luminance plane is read.
                val roiInImage0     = mapViewRectToImageRect(roiPx, imageW, imageH, rotation, pw, ph)

                // Slightly expand ROI (top/bottom more) for robust capture
                val roiInImage      = expandRectAsymmetric(
                    roiInImage0,
                    padLeftPx = (roiInImage0.width() * 0.06f).roundToInt(),
                    padRightPx = (roiInImage0.width() * 0.06f).roundToInt(),
                    padTopPx = (roiInImage0.height() * 0.16f).roundToInt(),
                    padBottomPx = (roiInImage0.height() * 0.22f).roundToInt(),
                    maxWidth = imageW,
                    maxHeight = imageH
                )

                // After mapping, the ROI is padded by 6% of its width on each side, 16% above and
                // 22% below, clamped to the image; a 1000x100 ROI, for example, grows by 60, 60,
                // 16 and 22 pixels. A result under 20 pixels on a side is too small to read and is
                // skipped.
                if (roiInImage.width() < 20 || roiInImage.height() < 20) {
                    imageProxy.close(); return
                }

                // Crop errors become Error events and the frame is dropped; isProcessing is not
                // set on this path, so the next frame tries again.
                val cropResult = runCatching {
                    cropMrzBitmapFromImageProxy(imageProxy, roiInImage, rotation)
                }
                val cropError = cropResult.exceptionOrNull()
                if (cropError != null) {
                    imageProxy.close()
                    onEvent(MrzScanEvent.Error(cropError))
                    return
                }

                val cropped = cropResult.getOrThrow()
                // From here the proxy stays open until the OCR task completes; the complete
                // listener closes it and recycles the crop.
                isProcessing = true
                lastOcrTs    = now

                // Rotation 0 because the crop was already turned upright.
                val input = InputImage.fromBitmap(cropped.bitmap, 0)

                // Failure emits an Error, and the complete listener runs after success and failure
                // alike, so cleanup happens once per submitted frame.
                recognizer.process(input)
                    .addOnSuccessListener { result ->
                        val lines      = result.textBlocks.flatMap { it.lines }
                        // Lines without a box count as width 0 and are dropped along with slivers
                        // up to 20 px wide; the ten topmost remain, in crop-bitmap coordinates.
                        val filtered   = lines.filter { (it.boundingBox?.width() ?: 0) > 20 }
                        val topK       = filtered.sortedBy { it.boundingBox?.top ?: Int.MAX_VALUE }.take(10)

                        // Build candidates
                        val builtLines  = mutableListOf<String>()
                        // Two reconstructions of the same lines: one string per OCR line in
                        // top-to-bottom order, and lines merged into at most two horizontal bands.
                        // Both go into one pool that is normalized, with blanks and duplicates
                        // removed.
                        builtLines += rebuildLinesFromCroppedLines(topK)
                        builtLines += rebuildMrzBandsFromCroppedLines(topK)

                        val normalized = builtLines
                            .map { normalizeMrzLinePreserveLength(it) }
                            .filterNot { it.isBlank() }
                            .distinct()

                        // The raw OCR text of the kept lines, passed to the candidate builder as a
                        // fallback.
                        val joined      = topK.joinToString("\n") { it.text }
                        val candidates  = buildCandidatesFromCroppedText(normalized, joined)

                        // Compute overlay rects
                        val qualifiedRaw = buildPreviewOverlayRectsFromCroppedLines(
                            lines            = topK,
                            previewRoi       = mapImageRectToViewRect(roiInImage, imageW, imageH, rotation, pw, ph),
                            cropBitmapWidth  = cropped.bitmap.width,
                            cropBitmapHeight = cropped.bitmap.height
                        )

                        // Eligibility gates
                        val twoRowsOk  = qualifiedRaw.size == 2 &&
                                areTwoMrzLinesLikely(qualifiedRaw, pw, ph)
                        // The overlay qualifies only when the mapped geometry shows exactly two
                        // MRZ-shaped rows and at least one candidate string has MRZ character
                        // statistics.
                        val patternHit = candidates.any { looksMrzish(it) }
                        val isEligible = twoRowsOk && patternHit

                        // Debounce overlay visibility
                        if (isEligible) {
                            // An eligible pass extends the show run, ends any hide run, and caches
                            // up to two rects for a later Success.
                            consecutiveShowFrames += 1
                            consecutiveHideFrames = 0
                            lastVisibleTs         = System.currentTimeMillis()
                            // cache for success payload
                            lastQualifiedRects    = qualifiedRaw.take(2)
                        } else {
                            // A miss only counts toward hiding; the cached rects and lastVisibleTs
                            // keep their values.
                            consecutiveHideFrames += 1
                            consecutiveShowFrames  = 0
                        }

                        // Show wins over hide; otherwise the current overlay stays. With the
                        // defaults (show 1, hide 2, min 150 ms), one eligible pass shows the
                        // rects, and they clear only after two misses in a row and at least 150 ms
                        // since the last eligible pass.
                        val nextRects = when {
                            consecutiveShowFrames  >= config.showAfterFrames        -> qualifiedRaw
                            consecutiveHideFrames >= config.hideAfterFrames &&
                                    (System.currentTimeMillis() - lastVisibleTs) >= config.minVisibleMs -> emptyList()
                            else                                                 -> displayRects
                        }

                        // Emit overlay only when it changes
                        if (!rectListEquals(displayRects, nextRects)) {
                            // rectListEquals tolerates under one pixel of drift per edge, so
                            // near-identical frames emit no Overlay event.
                            displayRects = nextRects
                            onEvent(MrzScanEvent.Overlay(displayRects))
                        }

                        // Try parse when we have candidate text
                        val parsed = candidates
                            .asSequence()
                            .filter { looksMrzish(it) }
                            .mapNotNull { extractMrzInfoTd3(it) }
                            .firstOrNull()

                        // Parsing does not depend on eligibility: candidates are tried in builder
                        // order, and the first that passes the TD3 checks wins.
                        if (parsed != null) {
                            // Stability needs consecutive OCR passes with equal results; with
                            // requiredStable 2, one pass sets the count to 1, and an equal result
                            // on the next pass reaches 2 and succeeds.
                            if (lastMrz == parsed) stableCount++ else {
                                stableCount = 1
                                lastMrz = parsed
                            }
                            if (stableCount >= config.requiredStable) {
                                // Latching here stops further frames; the Success carries the
                                // rects cached on the last eligible pass, which can come from an
                                // earlier frame or be empty if no pass qualified.
                                isMrzFound = true
                                // Use rects cached while visible
                                onEvent(MrzScanEvent.Success(parsed, lastQualifiedRects))
                            }
                        } else {
                            // A pass with no valid parse breaks the streak, so the next match
                            // starts again at 1.
                            stableCount = 0
                            lastMrz     = null
                        }
                    }
                    .addOnFailureListener { e ->
                        onEvent(MrzScanEvent.Error(e))
                    }
                    .addOnCompleteListener {
                        // Clears the busy flag, frees the crop bitmap and releases the camera
                        // frame.
                        isProcessing = false
                        cropped.bitmap.recycle()
                        imageProxy.close()
                    }
            }
        }
    }

    /**
     * Errors from closing the recognizer are swallowed; analyzers created earlier still refer to
     * the same client.
     */
    override fun close() {
        runCatching { recognizer.close() }
    }
}

// -------------------------- PREFILTER / NORMALIZE --------------------------

private fun prefilterMrz(raw: String): String {
    // Uppercases the text and keeps A–Z, digits, '<' and newlines. The listed escaped characters
    // and both slashes become '<', and everything else is dropped, spaces included. Example:
    // "p<utoab/x 1" becomes "P<UTOAB<X1".
    val up = raw.uppercase()
    val sb = StringBuilder(up.length)
    for (ch in up) {
        when (ch) {
            in 'A'..'Z', in '0'..'9', '<', '\n' -> sb.append(ch)
            '\u00ab', '\u2039', '\u27e8', '\u3008', '/', '\\' -> sb.append('<')
            else -> Unit
        }
    }
    return sb.toString()
}

internal fun normalizeMrzLinePreserveLength(s: String): String {
    // Spaces are deleted first, then each remaining character outside A–Z, digits and '<' becomes
    // one '<', newlines included. Only non-space characters keep their count. Example: "p<uto
    // ab-1" gives "P<UTOAB<1".
    var t = s.uppercase().replace(" ", "")
    t = t.replace(Regex("[^A-Z0-9<]"), "<")
    return t
}

// -------------------------- PARSING (TD3) --------------------------

fun rebuildLinesFromCroppedLines(lines: List<Text.Line>): List<String> {
    // Returns each line's raw text ordered by box top; lines without a box sort last.
    if (lines.isEmpty()) return emptyList()

    val sorted = lines.sortedBy { it.boundingBox?.top ?: Int.MAX_VALUE }

    val out = ArrayList<String>(sorted.size)
    for (l in sorted) out.add(l.text)

    return out
}

/**
 * Groups OCR fragments that sit on the same row and joins them left to right, so a row split into
 * several detected lines becomes one string.
 */
internal fun rebuildMrzBandsFromCroppedLines(lines: List<Text.Line>): List<String> {
    if (lines.isEmpty()) return emptyList()

    // Convert to RectF and filter missing boxes
    val items = lines
        .mapNotNull { l ->
            val r = l.boundingBox ?: return@mapNotNull null
            // Lines without a bounding box cannot be placed and are dropped.
            l to RectF(r)
        }
        .sortedBy { it.second.centerY() }

    if (items.isEmpty()) return emptyList()

    // Estimate a robust line height-ish threshold
    val heights = items.map { it.second.height() }.filter { it > 0f }.sorted()
    // The row threshold is 90% of the median positive height (the upper median for even counts),
    // or 0.9 px if no height is positive. Example: heights 20, 22 and 40 give a median of 22 and a
    // threshold of 19.8.
    val medianH = if (heights.isEmpty()) 1f else heights[heights.size / 2]
    val yCluster = medianH * 0.90f

    // Cluster by Y (bands)
    val bands = ArrayList<MutableList<Pair<Text.Line, RectF>>>()

    for (it in items) {
        val cy = it.second.centerY()
        val last = bands.lastOrNull()
        if (last == null) {
            bands.add(mutableListOf(it))
            continue
        }

        // Each item is compared with the previous item, not the band's first, so a slope made of
        // small steps can chain into one band.
        val lastCy = last.last().second.centerY()
        if (kotlin.math.abs(cy - lastCy) <= yCluster) last.add(it)
        else bands.add(mutableListOf(it))
    }

    // For each band: order by X and join pieces
    val out = bands
        .sortedBy { b -> b.minOf { it.second.top } }
        .map { b ->
            val joined = b.sortedBy { it.second.left }.joinToString("") { it.first.text }
            // Bands are ordered by their topmost edge; when more than two exist, the two longest
            // are kept, ordered by length rather than position.
            joined
        }

    // More than two bands: keep the two longest
    return if (out.size <= 2) out else out.sortedByDescending { it.length }.take(2)
}

/**
 * Maps letters often confused with digits to those digits and returns null if any other character
 * appears, including '<'. Example: "9O12I5" becomes "901215".
 */
private fun coerceDigits(raw: String): String? =
    raw.map { ch ->
        when (ch) {
            in '0'..'9' -> ch
            'O', 'Q' -> '0'
            'I', 'L' -> '1'
            'Z' -> '2'
            'S' -> '5'
            'B' -> '8'
            'G' -> '6'
            'T' -> '7'
            else -> return null
        }
    }.joinToString("")

/**
 * Produces spellings of a document number for check-digit matching: the raw string first, then
 * every combination in which each 'I' or 'L' is either kept or read as '1'. Characters given an
 * empty alternative list are not recorded, so they stay as read.
 */
private fun expandDocNumberVariants(raw: String): Sequence<String> {
    data class Amb(val idx: Int, val alts: CharArray)

    val ambiguities = ArrayList<Amb>()

    fun add(idx: Int, alts: CharArray) {
        if (alts.isNotEmpty()) ambiguities.add(Amb(idx, alts))
    }

    val chars = raw.toCharArray()

    for (i in chars.indices) {
        val c = chars[i]
        when (c) {
            'O' -> {
                add(i, charArrayOf())
            }

            'I', 'L' -> {
                add(i, charArrayOf(c, '1'))
            }

            'S' -> {
                add(i, charArrayOf())
            }

            'Z' -> {
                add(i, charArrayOf())
            }

            'B' -> {
                add(i, charArrayOf())
            }

            'G' -> {
                add(i, charArrayOf())
            }

            '5' -> {
                add(i, charArrayOf())
            }

            '6' -> {
                add(i, charArrayOf())
            }

            '8' -> {
                add(i, charArrayOf())
            }

            '0' -> {
                add(i, charArrayOf())
            }

            '1' -> {
                add(i, charArrayOf())
            }

            '2' -> {
                add(i, charArrayOf())
            }

            else -> {}
        }
    }

    // Caps output at 64 strings; the raw string takes one slot, so with six or more I/L characters
    // some combinations are never tried.
    val maxCount = 64
    val out = ArrayList<String>()
    out.add(String(chars))

    // Depth-first walk over all alternative combinations, capped at maxCount results
    fun dfs(pos: Int) {
        // Each level sets one ambiguous position to each alternative in turn and recurses; the
        // position is restored before returning, so the shared array ends unchanged.
        if (out.size >= maxCount) return
        if (pos == ambiguities.size) {
            out.add(String(chars))
            return
        }
        val amb = ambiguities[pos]
        val original = chars[amb.idx]
        for (alt in amb.alts) {
            chars[amb.idx] = alt
            dfs(pos + 1)
            if (out.size >= maxCount) break
        }
        chars[amb.idx] = original
    }

    dfs(0)
    return out.asSequence()
}

/**
 * Finds a TD3 line pair in OCR text and returns MrzInfo only when the document number, birth date,
 * expiry and composite check digits all match.
 */
internal fun extractMrzInfoTd3(text: String): MrzInfo? {
    fun looksLikeTd3Line1(s: String): Boolean =
        s.contains("") && s.length >= 30

    fun looksLikeTd3Line2(s: String): Boolean {
        if (s.length < 30) return false
        val digits = s.count { it in '0'..'9' || it == 'O' || it == 'I' || it == 'L' }
        return digits >= 20
    }

    // Forces exactly 44 characters: short lines are padded with '<' and long ones cut, so the
    // fixed offsets below stay in range.
    fun padMrz(s: String): String =
        s.padEnd(44, '<').take(44)

    // Checks only month 1–12 and day 1–31; the year and days per month are not checked. Example:
    // "991340" fails on month 13.
    fun validYyMmDd(s: String): Boolean {
        val mm = s.substring(2, 4).toIntOrNull() ?: return false
        val dd = s.substring(4, 6).toIntOrNull() ?: return false
        return mm in 1..12 && dd in 1..31
    }

    // After prefiltering, lines shorter than 20 characters are discarded before pairing.
    val filtered = prefilterMrz(text)
    val lines = filtered.split('\n')
        .map { it.trim().replace(" ", "") }
        .filter { it.length >= 20 }

    // also build a glued string for window scanning
    val wholeGlued = lines.joinToString("")
    val TD3_STRING_LEN = 88

    // ---- 1) Candidate line pairs (contiguous first) ----
    val candidates = ArrayList<Pair<String, String>>()

    // adjacent pairs
    for (i in 0 until lines.size - 1) {
        // Adjacent pairs come first, so a line followed by its true partner is tried before the
        // cross combinations below.
        val a = lines[i]
        val b = lines[i + 1]
        if (looksLikeTd3Line1(a) && looksLikeTd3Line2(b)) {
            candidates.add(Pair(padMrz(a), padMrz(b)))
        }
    }

    // pool fallback (if earlier lines are garbage)
    val l1 = lines.filter { looksLikeTd3Line1(it) }.take(3)
    // The pool fallback pairs up to three first-line and three second-line candidates, adding at
    // most nine pairs.
    val l2 = lines.filter { looksLikeTd3Line2(it) }.take(3)
    for (a in l1) for (b in l2) candidates.add(Pair(padMrz(a), padMrz(b)))

    // glued window scan (when OCR messes the line breaks)
    if (wholeGlued.length >= 70) {
        // Runs only for 70 or more glued characters: pads to at least 88, then splits each
        // 88-character window 44/44. Example: 90 characters give windows at starts 0, 1 and 2; 75
        // characters are padded to 88 and give one window.
        val pooled = wholeGlued.padEnd(TD3_STRING_LEN, '<')
        val maxStart = (pooled.length - TD3_STRING_LEN).coerceAtLeast(0)
        var start = 0
        while (start <= maxStart) {
            val window = pooled.substring(start, start + TD3_STRING_LEN)
            val a = window.substring(0, 44)
            val b = window.substring(44, TD3_STRING_LEN)
            if (looksLikeTd3Line1(a) && looksLikeTd3Line2(b)) candidates.add(Pair(a, b))
            start++
        }
    }

    // ---- 2) Strict parse + checksums (accept only fully valid) ----
    for ((l1s, l2s) in candidates.distinct()) {
        if (!l1s.contains("")) continue

        // Fixed offsets of TD3 line two are: the 9-character document number with its check at 9,
        // nationality 10–12, and the birth date 13–18 with check 19. Sex is at 20, expiry at 21–26
        // with check 27, and optional data at 28–41 with check 42; the composite check is at 43.
        // distinct() has already removed repeated pairs, keeping each pair's first position.
        val docNoPadded = l2s.substring(0, 9)
        val docCd       = l2s[9]
        val country3    = l2s.substring(10, 13)
        val birthYYMMDD = l2s.substring(13, 19)
        val birthCd     = l2s[19]
        val sex         = l2s[20]
        val expiryYYMMDD = l2s.substring(21, 27)
        val expiryCd     = l2s[27]
        val optional     = l2s.substring(28, 42)
        val optionalCd   = l2s[42]
        val overallCd    = l2s[43]

        // Cheap structural rejections come before any check-digit work.
        if (sex != 'M' && sex != 'F' && sex != '<') continue
        if (country3.any { it !in 'A'..'Z' && it != '<' }) continue
        if (docNoPadded.any { it !in 'A'..'Z' && it !in '0'..'9' && it != '<' }) continue

        // Date fields are coerced to digits before validation, so letters such as O or S in them
        // are accepted as 0 or 5.
        val birth  = coerceDigits(birthYYMMDD) ?: continue
        val expiry = coerceDigits(expiryYYMMDD) ?: continue

        // refuse if date-ish fields aren't digits-structured
        if (!validYyMmDd(birth) || !validYyMmDd(expiry)) continue

        if (!mrzCheck(birth, birthCd)) continue
        if (!mrzCheck(expiry, expiryCd)) continue

        // The first document-number spelling whose check digit matches is kept and used in both
        // the composite and the result.
        val docNo = expandDocNumberVariants(docNoPadded)
            .firstOrNull { mrzCheck(it, docCd) }
            ?: continue

        // The composite covers the document number, birth date, expiry and optional data with
        // their check digits. It uses the coerced dates and the chosen document-number spelling
        // rather than the raw text.
        val composite = docNo + docCd + birth + birthCd + expiry + expiryCd + optional + optionalCd
        if (!mrzCheck(composite, overallCd)) continue

        // The first pair that passes every check ends the search; if createFrom throws, null is
        // returned without trying later pairs.
        return runCatching { MrzInfo.createFrom(docNo, birth, expiry) }.getOrNull()
    }

    return null
}

/**
 * Uses character statistics only, no layout: at least 28 characters, two '<', ten digits, and 95%
 * of characters from A–Z, digits, '<' or newline. Example: an 88-character string needs 83 such
 * characters (83.6 rounded down).
 */
internal fun looksMrzish(s: String): Boolean {
    if (s.length < 28) return false

    // TD3 fingerprints
    val chevrons = s.count { it == '<' }
    val digits = s.count { it in '0'..'9' }

    if (chevrons < 2) return false
    if (digits < 10) return false

    // Allow only MRZ characters
    val allowed = s.count { it in 'A'..'Z' || it in '0'..'9' || it == '<' || it == '\n' }
    if (allowed < (s.length * 0.95).toInt()) return false

    return true
}

// -------------------------- CHECK DIGIT --------------------------

private fun mrzCheck(field: String, checkDigit: Char): Boolean {
    // Weights 7, 3, 1 repeat over the field. Digits count as themselves, A–Z as 10–35, and '<' or
    // anything else as 0; the sum mod 10 must equal the check digit. Example: "520727" sums
    // 35+6+0+49+6+7 = 103, so the check digit must be '3'. A non-digit check character never
    // matches; '<' gives 12.
    val weights = intArrayOf(7, 3, 1)
    fun v(c: Char) = when (c) { in '0'..'9' -> c - '0'; in 'A'..'Z' -> 10 + (c - 'A'); '<' -> 0; else -> 0 }
    val sum = field.mapIndexed { i, c -> v(c) * weights[i % 3] }.sum()
    return (sum % 10) == (checkDigit - '0')
}

// -------------------------- CROPPING / BITMAP --------------------------

internal fun cropMrzBitmapFromImageProxy(
    imageProxy: ImageProxy,
    imageRoi: Rect,
    rotationDeg: Int
): CropResult {

    // 1) Plane-based crop (Y-only)
    val planes = imageProxy.planes
    // Reads only the luminance plane, so the crop is grayscale, with each byte written as opaque
    // ARGB with equal red, green and blue. Indices use rowStride and pixelStride, so row padding
    // is skipped; the ROI must lie inside the buffer.
    val y = planes[0]

    val buffer = y.buffer
    val rowStride = y.rowStride
    val pixelStride = y.pixelStride

    val roiW = imageRoi.width()
    val roiH = imageRoi.height()

    val pixels = IntArray(roiW * roiH)
    for (yy in 0 until roiH) {
        val rowBase = yy * roiW
        val srcBase = (imageRoi.top + yy) * rowStride + imageRoi.left * pixelStride
        for (xx in 0 until roiW) {
            // The absolute get leaves the buffer position untouched, and the 0xFF mask turns the
            // signed byte into 0–255.
            val value = buffer.get(xx * pixelStride + srcBase).toInt() and 0xFF
            pixels[rowBase + xx] = (0xFF shl 24) or (value shl 16) or (value shl 8) or value
        }
    }

    var bmp = Bitmap.createBitmap(roiW, roiH, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, roiW, 0, 0, roiW, roiH)
    }

    // 2) Rotate when needed
    if (rotationDeg != 0) {
        // Turns the sensor-oriented crop upright; the unrotated bitmap is recycled once a new one
        // exists.
        val rotated = rotateBitmap(bmp, rotationDeg.toFloat())
        if (rotated !== bmp) bmp.recycle()
        bmp = rotated
    }

    // 3) Scale to the OCR target width
    val scaled = scaleBitmapForMrz(bmp)

    // The analyzer recycles this bitmap after OCR completes.
    return CropResult(scaled)
}

/**
 * Scales every bitmap not already 1400 px wide, up or down, to that width with its aspect ratio
 * kept. Example: 700x100 becomes 1400x200. The source is recycled when a new bitmap is returned.
 */
private fun scaleBitmapForMrz(src: Bitmap): Bitmap {
    val targetWidth = 1400

    if (src.width >= 1000) src.width
    if (src.width == targetWidth) return src

    val scale = targetWidth.toFloat() / src.width
    val targetHeight = (src.height * scale).roundToInt().coerceAtLeast(1)

    val scaled = Bitmap.createScaledBitmap(src, targetWidth, targetHeight, true)
    if (scaled !== src) src.recycle()
    return scaled
}

/**
 * Grows each side by its own padding, clamped to 0 and to maxWidth/maxHeight; a negative padding
 * shrinks that side instead.
 */
internal fun expandRectAsymmetric(
    rect: Rect,
    padLeftPx: Int,
    padRightPx: Int,
    padTopPx: Int,
    padBottomPx: Int,
    maxWidth: Int,
    maxHeight: Int
): Rect = Rect(
    (rect.left - padLeftPx).coerceAtLeast(0),
    (rect.top - padTopPx).coerceAtLeast(0),
    (rect.right + padRightPx).coerceAtMost(maxWidth),
    (rect.bottom + padBottomPx).coerceAtMost(maxHeight)
)

// -------------------------- GEOMETRY: MAP BACK OVERLAY --------------------------

internal fun areTwoMrzLinesLikely(
    rects: List<RectF>,
    pvW: Int,
    pvH: Int
): Boolean {
    // Each of the two preview rects must be at least 1.2% of the preview width and six times wider
    // than tall. The narrower must be at least 55% as wide as the wider. The vertical gap must lie
    // between a 5% overlap and 12% of preview height. Example: in a 2000 px tall preview, the
    // lower rect's top may sit from 100 px above to 240 px below the upper rect's bottom.
    if (rects.size != 2) return false

    val r = rects.sortedBy { it.top }
    val top = r[0]
    val bot = r[1]

    // MRZ lines are wide and short
    val minW = pvW * 0.012f
    if (top.width() < minW || bot.width() < minW) return false
    if (!rectAspectOk(top) || !rectAspectOk(bot)) return false

    // Require lengths to be similar-ish (MRZ lines are consistent)
    val wRatio = (min(top.width(), bot.width()) / max(top.width(), bot.width()))
    if (wRatio < 0.55f) return false

    val gap = bot.top - top.bottom
    val maxGap = pvH * 0.12f
    val minGap = -pvH * 0.05f // allow tiny overlap
    return gap in minGap..maxGap
}

private fun rectAspectOk(r: RectF): Boolean {
    // Height is floored at 1 so a zero-height box gives a finite ratio.
    val h = r.height().coerceAtLeast(1f)
    val ratio = r.width() / h
    // MRZ line is typically long
    return ratio >= 6.0f
}

/**
 * Compares in order, edge by edge, with a tolerance below one pixel; lists of different sizes
 * never match.
 */
internal fun rectListEquals(a: List<RectF>, b: List<RectF>): Boolean {
    if (a.size != b.size) return false
    for (i in a.indices) {
        val ra = a[i]; val rb = b[i]
        if (!(kotlin.math.abs(ra.left - rb.left) < 1f)) return false
        if (!(kotlin.math.abs(ra.top - rb.top) < 1f)) return false
        if (!(kotlin.math.abs(ra.right - rb.right) < 1f)) return false
        if (!(kotlin.math.abs(ra.bottom - rb.bottom) < 1f)) return false
    }
    return true
}

/**
 * Keeps the two widest rects and returns them top first.
 */
private fun pickTwoWidest(rects: List<RectF>): List<RectF> =
    rects.sortedByDescending { it.width() }
        .take(2)
        .sortedBy { it.top }

/**
 * Inverts a center-crop fill. The upright image is scaled by the larger of the two ratios so it
 * covers the preview, then centered, leaving dx or dy negative on the axis that is cut off.
 * Example: a 640x480 buffer at 90° is 480x640 upright; in a 1080x1920 preview the scale is
 * max(2.25, 3.0) = 3.0, dx = -180 and dy = 0, so view x 0 maps to upright x 60.
 */
fun mapViewRectToImageRect(
    viewRect: Rect,
    imgWidth: Int,
    imgHeight: Int,
    rotationDeg: Int,
    pvWidth: Int,
    pvHeight: Int
): Rect {
    val normalizedRot = ((rotationDeg % 360) + 360) % 360
    val (rotW, rotH) = if (normalizedRot == 90 || normalizedRot == 270) imgHeight to imgWidth else imgWidth to imgHeight

    val scale = max(pvWidth.toFloat() / rotW.toFloat(), pvHeight.toFloat() / rotH.toFloat())
    val dx = (pvWidth - rotW * scale) / 2f
    val dy = (pvHeight - rotH * scale) / 2f

    // Coordinates are clamped to the upright image. All four corners then go back to buffer
    // orientation and their bounding box is taken, because rotation changes which corner is the
    // minimum.
    val lx = ((viewRect.left - dx) / scale).coerceIn(0f, rotW.toFloat())
    val ty = ((viewRect.top - dy) / scale).coerceIn(0f, rotH.toFloat())
    val rx = ((viewRect.right - dx) / scale).coerceIn(0f, rotW.toFloat())
    val by = ((viewRect.bottom - dy) / scale).coerceIn(0f, rotH.toFloat())

    val pts = listOf(floatArrayOf(lx, ty), floatArrayOf(rx, ty), floatArrayOf(rx, by), floatArrayOf(lx, by))
        .map { (x, y) -> rotatedToImageCoords(x, y, imgWidth, imgHeight, normalizedRot) }

    // The result is at least one pixel wide and tall and lies within the buffer.
    val minX = pts.minOf { it.first }.toInt().coerceIn(0, imgWidth - 1)
    val minY = pts.minOf { it.second }.toInt().coerceIn(0, imgHeight - 1)
    val maxX = pts.maxOf { it.first }.toInt().coerceIn(minX + 1, imgWidth)
    val maxY = pts.maxOf { it.second }.toInt().coerceIn(minY + 1, imgHeight)

    return Rect(minX, minY, maxX, maxY)
}

/**
 * Returns the source itself for 0 degrees; otherwise returns a new filtered, rotated copy.
 */
private fun rotateBitmap(src: Bitmap, deg: Float): Bitmap {
    if (deg == 0f) return src
    val m = Matrix().apply { postRotate(deg) }
    return Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
}

/**
 * Takes a point in the upright frame back to the unrotated buffer for 0, 90, 180 or 270 degrees;
 * other values pass through unchanged.
 */
private fun rotatedToImageCoords(x: Float, y: Float, imgWidth: Int, imgHeight: Int, rotationDeg: Int): Pair<Float, Float> =
    when (rotationDeg) {
        0 -> x to y
        90 -> y to (imgHeight - x)
        180 -> (imgWidth - x) to (imgHeight - y)
        270 -> (imgWidth - y) to x
        else -> x to y
    }

/**
 * Inverts mapViewRectToImageRect without clamping: corners are rotated upright, scaled and offset
 * by the same fill transform, then rounded to the nearest pixel. Each rotation branch undoes the
 * matching branch of rotatedToImageCoords.
 */
private fun mapImageRectToViewRect(
    imageRect: Rect,
    imgWidth: Int,
    imgHeight: Int,
    rotationDeg: Int,
    pvWidth: Int,
    pvHeight: Int
): Rect {
    val rot = ((rotationDeg % 360) + 360) % 360
    val (rotW, rotH) = if (rot == 90 || rot == 270) imgHeight to imgWidth else imgWidth to imgHeight
    val scale = max(pvWidth.toFloat() / rotW.toFloat(), pvHeight.toFloat() / rotH.toFloat())
    val dx = (pvWidth - rotW * scale) / 2f
    val dy = (pvHeight - rotH * scale) / 2f
    val pts = listOf(
        imageRect.left.toFloat() to imageRect.top.toFloat(),
        imageRect.right.toFloat() to imageRect.top.toFloat(),
        imageRect.right.toFloat() to imageRect.bottom.toFloat(),
        imageRect.left.toFloat() to imageRect.bottom.toFloat()
    ).map { (ix, iy) ->
        val (x, y) = when (rot) {
            90 -> (imgHeight - iy) to ix
            180 -> (imgWidth - ix) to (imgHeight - iy)
            270 -> iy to (imgWidth - ix)
            else -> ix to iy
        }
        (x * scale + dx) to (y * scale + dy)
    }
    return Rect(
        pts.minOf { it.first }.roundToInt(),
        pts.minOf { it.second }.roundToInt(),
        pts.maxOf { it.first }.roundToInt(),
        pts.maxOf { it.second }.roundToInt()
    )
}

// -------------------------- MRZ CLEANUP --------------------------
fun buildCandidatesFromCroppedText(
    rebuiltLines: List<String>,
    roiAllText: String
): List<String> {

    fun looksLikeLine1(s: String): Boolean =
        s.contains("")

    fun looksLikeLine2(s: String): Boolean =
        s.count { it.isDigit() } >= 15

    // Builds candidate strings for the TD3 parser in a fixed priority order: up to nine
    // first-line/second-line pairings, adjacent line pairs, all lines joined by newlines, and the
    // raw OCR lines. Then come everything glued and the first 88 glued characters split 44/44.
    // Lines under 10 characters are ignored, and duplicates are removed keeping their first
    // position.
    val nonEmpty = rebuiltLines
        .map { normalizeMrzLinePreserveLength(it) }
        .filter { it.length >= 10 }

    // 1) Line-aware pairs
    val line1 = nonEmpty.filter { looksLikeLine1(it) }
    // A second-line candidate needs at least 15 digit characters.
    val line2 = nonEmpty.filter { looksLikeLine2(it) }
    val structuredPairs = buildList {
        for (a in line1.take(3)) {
            for (b in line2.take(3)) add("$a\n$b")
        }
    }

    // 2) Adjacent line pairs
    val mergedAdjacent = nonEmpty
        .windowed(2, 1, partialWindows = false)
        .map { (a, b) -> "$a\n$b" }

    // 3) Full ROI text lines fallback
    val roiLines = roiAllText
        .uppercase()
        .lines()
        .map { normalizeMrzLinePreserveLength(it) }
        .filter { it.isNotBlank() }

    // 4) Glued + packed88 fallback
    val glued = nonEmpty.joinToString("")
    // Example: 100 glued characters give lines of characters 0–43 and 44–87, dropping the last 12.
    // Under 88, the value is the glued text itself and is not added.
    val packed88 = if (glued.length >= 88) {
        val a = glued.substring(0, 44)
        val b = glued.substring(44, 88)
        "$a\n$b"
    } else glued

    return buildList {
        addAll(structuredPairs)
        addAll(mergedAdjacent)
        if (nonEmpty.isNotEmpty()) add(nonEmpty.joinToString("\n")) // exact lines
        if (roiLines.isNotEmpty()) add(roiLines.joinToString("\n")) // full noisy lines
        if (glued.isNotEmpty()) add(glued)
        if (packed88.length >= 88) add(packed88)
    }.distinct()
}

/**
 * Scales OCR boxes linearly from crop-bitmap pixels into previewRoi, which must be the preview
 * rectangle the crop came from. Boxes are padded 3% horizontally and 18% vertically, clamped to
 * the ROI, and the two widest are kept. Example: a 700 px wide ROI and a 1400 px wide crop give
 * scaleX 0.5.
 */
fun buildPreviewOverlayRectsFromCroppedLines(
    lines: List<Text.Line>,
    previewRoi: Rect,
    cropBitmapWidth: Int,
    cropBitmapHeight: Int
): List<RectF> {

    if (lines.isEmpty() || cropBitmapWidth <= 0 || cropBitmapHeight <= 0) return emptyList()

    val scaleX = previewRoi.width().toFloat() / cropBitmapWidth.toFloat()
    val scaleY = previewRoi.height().toFloat() / cropBitmapHeight.toFloat()

    val mapped = buildList {
        for (line in lines) {
            val bb = line.boundingBox ?: continue

            val r = RectF(
                previewRoi.left + bb.left * scaleX,
                previewRoi.top + bb.top * scaleY,
                previewRoi.left + bb.right * scaleX,
                previewRoi.top + bb.bottom * scaleY
            )

            val padX = r.width() * 0.03f
            val padY = r.height() * 0.18f
            add(
                RectF(
                    (r.left - padX).coerceAtLeast(previewRoi.left.toFloat()),
                    (r.top - padY).coerceAtLeast(previewRoi.top.toFloat()),
                    (r.right + padX).coerceAtMost(previewRoi.right.toFloat()),
                    (r.bottom + padY).coerceAtMost(previewRoi.bottom.toFloat())
                )
            )
        }
    }

    return pickTwoWidest(mapped)
}
