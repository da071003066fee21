package com.torrifen.passportsdk.mrz

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.torrifen.passportsdk.model.MrzInfo
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.math.roundToInt

/**
 * Implementation backed by ML Kit Text Recognition.
 * - Caches the overlay rects while MRZ is visible.
 */
class MrzScannerImpl(private val context: Context) : MrzScanner {

    private val recognizer: TextRecognizer =
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun createAnalyzer(
        previewSizeProvider: () -> Pair<Int, Int>,
        roiProvider: (previewW: Int, previewH: Int) -> Rect,
        config: MrzScannerConfig,
        onEvent: (MrzScanEvent) -> Unit
    ): ImageAnalysis.Analyzer {
        return object : ImageAnalysis.Analyzer {
            private var isProcessing = false
            private var isMrzFound       = false
            private var lastOcrTs        = 0L
            private var lastMrz: MrzInfo? = null
            private var stableCount      = 0

            // Overlay debounce state
            private var displayRects: List<RectF> = emptyList()
            private var consecutiveShowFrames = 0
            private var consecutiveHideFrames = 0
            private var lastVisibleTs         = 0L

            // Keep last good rects while visible (used for Success emission)
            private var lastQualifiedRects: List<android.graphics.RectF> = emptyList()

            @OptIn(ExperimentalGetImage::class)
            override fun analyze(imageProxy: ImageProxy) {
                // Without a backing image there is nothing to crop, so the frame is closed and
                // skipped.
                val media = imageProxy.image ?: run { imageProxy.close(); return }

                val now = System.currentTimeMillis()
                // Frames that arrive within minOcrIntervalMs of the last OCR start are dropped. So
                // are frames that arrive while an OCR is running or after success. Every dropped
                // frame must still be closed.
                if (now - lastOcrTs < config.minOcrIntervalMs || isProcessing || isMrzFound) {
                    imageProxy.close(); return
                }

                val (pw, ph) = previewSizeProvider()
                // The preview size may not be known yet, so frames are skipped until both sides
                // are positive.
                if (pw <= 0 || ph <= 0) {
                    imageProxy.close(); return
                }

                val rotation        = imageProxy.imageInfo.rotationDegrees
                val imageW          = media.width
                val imageH          = media.height
                val roiPx           = roiProvider(pw, ph)

                val roiInImage0     = mapViewRectToImageRect(roiPx, imageW, imageH, rotation, pw, ph)

                // Slightly expand ROI (top/bottom more) for robust capture
                val roiInImage      = expandRectAsymmetric(
                    roiInImage0,
                    dx = (roiInImage0.width() * 0.06f).roundToInt(),
                    dxRight = (roiInImage0.width() * 0.06f).roundToInt(),
                    topExtra = (roiInImage0.height() * 0.16f).roundToInt(),
                    bottomExtra = (roiInImage0.height() * 0.22f).roundToInt(),
                    maxW = imageW,
                    maxH = imageH
                )

                // An ROI under 20 px on either side is too small to read, so the frame is skipped.
                if (roiInImage.width() < 20 || roiInImage.height() < 20) {
                    imageProxy.close(); return
                }

                val cropResult = runCatching {
                    cropMrzBitmapFromImageProxy(imageProxy, roiInImage, rotation)
                }
                val cropError = cropResult.exceptionOrNull()
                // A failed crop reports Error but leaves isProcessing false, so the next frame
                // retries.
                if (cropError != null) {
                    imageProxy.close()
                    onEvent(MrzScanEvent.Error(cropError))
                    return
                }

                val cropped = cropResult.getOrThrow()
                // These are set only after a successful crop, so the interval counts from OCR
                // starts, not from skipped frames.
                isProcessing = true
                lastOcrTs    = now

                val input = InputImage.fromBitmap(cropped.bitmap, 0)

                recognizer.process(input)
                    .addOnSuccessListener { result ->
                        val lines      = result.textBlocks.flatMap { it.lines }
                        val filtered   = lines.filter { (it.boundingBox?.width() ?: 0) > 20 }
                        // Only the ten top-most lines are kept; lines without a box sort last.
                        val topK       = filtered.sortedBy { it.boundingBox?.top ?: Int.MAX_VALUE }.take(10)

                        // Build candidates
                        val builtLines  = mutableListOf<String>()
                        builtLines += rebuildLinesFromCroppedLines(topK)
                        // Both rebuild strategies feed one candidate pool, and duplicates are
                        // removed after normalizing.
                        builtLines += rebuildMrzBandsFromCroppedLines(topK)

                        val normalized = builtLines
                            .map { normalizeMrzLinePreserveLength(it) }
                            .filterNot { it.isBlank() }
                            .distinct()

                        val joined      = topK.joinToString("\n") { it.text }
                        val candidates  = buildCandidatesFromCroppedText(normalized, joined)

                        // Compute overlay rects
                        val qualifiedRaw = buildPreviewOverlayRectsFromCroppedLines(
                            croppedLines = topK,
                            roiPx        = roiPx,
                            croppedW     = cropped.bitmap.width,
                            croppedH     = cropped.bitmap.height
                        )

                        // Eligibility gates
                        val twoRowsOk  = qualifiedRaw.size == 2 &&
                                areTwoMrzLinesLikely(qualifiedRaw, pw, ph)
                        val patternHit = candidates.any { looksMrzish(it) }
                        // A frame is eligible only when the geometry (exactly two plausible rows)
                        // and the text pattern agree.
                        val isEligible = twoRowsOk && patternHit

                        // Debounce overlay visibility
                        if (isEligible) {
                            consecutiveShowFrames += 1
                            consecutiveHideFrames = 0
                            lastVisibleTs         = System.currentTimeMillis()
                            // cache for success payload
                            lastQualifiedRects    = qualifiedRaw.take(2)
                        } else {
                            consecutiveHideFrames += 1
                            consecutiveShowFrames  = 0
                        }

                        // Showing takes priority over hiding. Hiding needs hideAfterFrames misses
                        // and also minVisibleMs since the last eligible frame; otherwise the
                        // previous rects stay. With the defaults, one eligible frame shows the
                        // overlay, and two misses at least 150 ms later hide it.
                        val nextRects = when {
                            consecutiveShowFrames  >= config.showAfterFrames        -> qualifiedRaw
                            consecutiveHideFrames >= config.hideAfterFrames &&
                                    (System.currentTimeMillis() - lastVisibleTs) >= config.minVisibleMs -> emptyList()
                            else                                                 -> displayRects
                        }

                        // Emit overlay only when it changes
                        if (!displayRects.rectListEquals(nextRects)) {
                            displayRects = nextRects
                            onEvent(MrzScanEvent.Overlay(displayRects))
                        }

                        // Try parse when we have candidate text
                        val parsed = candidates
                            .asSequence()
                            .filter { looksMrzish(it) }
                            .mapNotNull { extractMrzInfoTd3(it) }
                            .firstOrNull()

                        if (parsed != null) {
                            // Success needs an equal parse on requiredStable OCR'd frames in a
                            // row. Any OCR'd frame without a parse resets the count.
                            if (lastMrz == parsed) stableCount++ else {
                                stableCount = 1
                                lastMrz = parsed
                            }
                            if (stableCount >= config.requiredStable) {
                                // This blocks every later frame, so Success is emitted at most
                                // once per analyzer.
                                isMrzFound = true
                                // Use rects cached while visible
                                onEvent(MrzScanEvent.Success(parsed, lastQualifiedRects))
                            }
                        } else {
                            stableCount = 0
                            lastMrz     = null
                        }
                    }
                    .addOnFailureListener { e ->
                        onEvent(MrzScanEvent.Error(e))
                    }
                    .addOnCompleteListener {
                        // This runs after success or failure. It allows the next OCR, recycles the
                        // crop and only then closes the frame, so the frame stays open until OCR
                        // finishes.
                        isProcessing = false
                        cropped.bitmap.recycle()
                        imageProxy.close()
                    }
            }
        }
    }

    override fun close() {
        // Errors from closing the recognizer are ignored.
        runCatching { recognizer.close() }
    }
}
