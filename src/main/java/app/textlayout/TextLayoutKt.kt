/*
 * Computes vertical padding and last-line metrics for a TextLayout. Each padding is two Ints
 * packed into one Long, with top in the high half and bottom in the low half, and PackedIntPair
 * reads them back. A shared zero constant covers the no-padding case. Line-height spans are
 * collected from spanned text. Their negative ascents and descents give the span padding, and the
 * last span sizes an empty trailing line by laying out a one-character text that carries it.
 * Integer direction codes are mapped to framework text direction heuristics.
 */
package app.textlayout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.textstyle.LineHeightSpan
import kotlin.math.abs
import kotlin.math.max

/**
 * Created once, so every call to getSpanHolder returns this same object.
 */
private val spanHolder = SpanHolder()

internal fun getSpanHolder(): SpanHolder {
  return spanHolder
}

/**
 * Packed once at load. packPadding(0, 0) is 0L, so a padding equal to this value means no padding
 * on either side.
 */
private val zeroPadding = packPadding(0, 0)

internal fun getZeroPadding(): Long {
  return zeroPadding
}

internal val TextLayout.layoutPadding: Long
  get() {
    return computeLayoutPadding(this)
  }

internal fun TextLayout.getLineHeightMetrics(textPaint: TextPaint, frameworkTextDir: TextDirectionHeuristic, lineHeightSpans: Array<LineHeightSpan>?): Paint.FontMetricsInt? {
  return buildLineHeightMetrics(this, textPaint, frameworkTextDir,  lineHeightSpans)
}

internal fun getSpanPadding(lineHeightSpans: Array<LineHeightSpan>): Long {
  return computeSpanPadding(lineHeightSpans)
}

internal val TextLayout.lineHeightSpans: Array<LineHeightSpan>?
  get() {
    return findLineHeightSpans(this)
  }

/**
 * True when the framework reports any ellipsized characters on that line.
 */
internal fun Layout.hasEllipsis(index: Int): Boolean {
  return getEllipsisCount(index) > 0
}

// Top goes into the high 32 bits, bottom into the low 32 bits.
internal fun packPadding(top: Int, bottom: Int): Long {
  // Bottom is masked so that a negative value cannot sign-extend into the top half. For example,
  // top 3 and bottom -1 give 0x00000003FFFFFFFF, and getHigh and getLow then return 3 and -1.
  return PackedIntPair.identity((bottom.toLong() and 0xffffffffL) or (top.toLong() shl 32))
}

private fun buildLineHeightMetrics(layoutInfo: TextLayout, textPaint: TextPaint, frameworkTextDir: TextDirectionHeuristic, lineHeightSpans: Array<LineHeightSpan>?): Paint.FontMetricsInt? {
  val lastLineIndex = layoutInfo.lineCount - 1

  val startOffset = layoutInfo.layout.getLineStart(lastLineIndex)
  val endOffset = layoutInfo.layout.getLineEnd(lastLineIndex)

  val isLastLineEmpty: Boolean = startOffset == endOffset
  // Custom metrics are built only when the last line holds no characters, as after a trailing
  // newline, and at least one span exists. In every other case the function returns null.
  if (!isLastLineEmpty || lineHeightSpans == null || lineHeightSpans.isEmpty()) {
    return null
  }
  val singleChar = "\u200B"
  val emptyLastLineSpannable = SpannableString(singleChar)
  // Only the last span in array order is applied to the empty line.
  val span: LineHeightSpan = lineHeightSpans.last()
  val start: Int = 0
  val end: Int = emptyLastLineSpannable.length
  // The span's first-line flag is only kept when the empty line is also the first line.
  val verticalAlignment = if (lastLineIndex != 0 && span.isFirst) {
    false
  } else {
    span.isFirst
  }
  val chooseHeight = span.chooseHeight(start, end, verticalAlignment)
  emptyLastLineSpannable.setSpan(chooseHeight, 0, emptyLastLineSpannable.length, 33)
  val staticLayout = StaticLayoutBuilder.obtain(emptyLastLineSpannable, textPaint, Int.MAX_VALUE, 0, emptyLastLineSpannable.length, frameworkTextDir, includePadding = layoutInfo.includePadding, useFallbackLineSpacing = layoutInfo.useFallbackLineSpacing)
  val lastLine = Paint.FontMetricsInt()
  lastLine.ascent = staticLayout.getLineAscent(0)
  lastLine.descent = staticLayout.getLineDescent(0)
  lastLine.top = staticLayout.getLineTop(0)
  lastLine.bottom = staticLayout.getLineBottom(0)
  return lastLine
}

private fun computeLayoutPadding(layoutInfo: TextLayout): Long {
  var forceComputePadding: Long
  // Included padding or empty text needs no extra padding, so the shared zero value is used.
  if (layoutInfo.includePadding || layoutInfo.isEmpty) {
    forceComputePadding = getZeroPadding()
  } else {
    val paint = layoutInfo.layout.paint
    val text = layoutInfo.layout.text
    // Ink bounds of the first line are compared against that line's ascent below.
    var bounds = TextBounds.measure(paint, text, layoutInfo.layout.getLineStart(0), layoutInfo.layout.getLineEnd(0))
    var ascent = layoutInfo.layout.getLineAscent(0)
    var top: Int = 0
    // Both values are negative above the baseline. If the glyphs rise above the ascent, for
    // example ascent -20 and bounds.top -24, top padding is 4; otherwise the layout's own
    // topPadding is used.
    if (bounds.top < ascent) {
      top = ascent - bounds.top
    } else {
      top = layoutInfo.layout.topPadding
    }
    var lastLineBounds = bounds
    // Single-line text reuses the first line's bounds for the bottom check.
    if (layoutInfo.lineCount != 1) {
      val lastBaseline = layoutInfo.lineCount - 1
      lastLineBounds = TextBounds.measure(paint, text, layoutInfo.layout.getLineStart(lastBaseline), layoutInfo.layout.getLineEnd(lastBaseline))
    }
    var descent = layoutInfo.layout.getLineDescent(layoutInfo.lineCount -1)
    var bottom: Int = 0
    // This mirrors the top check: ink below the descent, for example descent 5 and bounds.bottom
    // 8, gives a bottom padding of 3.
    if (lastLineBounds.bottom > descent) {
      bottom = lastLineBounds.bottom - descent
    } else {
      bottom = layoutInfo.layout.bottomPadding
    }
    // Returns the shared zero constant when neither side needs padding.
    if (top == 0 && bottom == 0) {
      return getZeroPadding()
    }
    forceComputePadding = packPadding(top, bottom)
  }
  return forceComputePadding
}

private fun computeSpanPadding(lineHeightSpans: Array<LineHeightSpan>): Long {
  var topPadding: Int = 0
  var bottomPadding: Int = 0
  for (spanOffset in lineHeightSpans.indices) {
    val span = lineHeightSpans[spanOffset]
    // Only negative values contribute, and each side keeps the largest magnitude across all spans.
    // For example, ascents -3 and -7 give a top padding of 7.
    if (span.ascent() < 0) {
      topPadding = max(topPadding, abs(span.ascent()))
    }
    if (span.descent() < 0) {
      bottomPadding = max(bottomPadding, abs(span.descent()))
    }
  }
  return if (topPadding == 0 && bottomPadding == 0) {
     getZeroPadding()
  } else {
     packPadding(topPadding, bottomPadding)
  }
}

private fun findLineHeightSpans(layoutInfo: TextLayout) : Array<LineHeightSpan>? {
  // Text that is not Spanned cannot carry spans, so there is nothing to find.
  if (layoutInfo.text !is Spanned) {
    return null
  }
  val spannedText = layoutInfo.text as Spanned
  // Empty text still returns its (empty) span array.
  if (!spannedText.hasSpan(LineHeightSpan::class.java) && layoutInfo.text.length > 0) {
    return null
  }
  return (layoutInfo.text as Spanned).getSpans(0, layoutInfo.text.length, LineHeightSpan::class.java)
}

/**
 * Codes 0 to 5 each map to one heuristic. Any other code falls back to FIRSTSTRONG_LTR, the same
 * result as code 2.
 */
internal fun toTextDirectionHeuristic(textDirectionHeuristic: Int): TextDirectionHeuristic {
  when (textDirectionHeuristic) {
    0 -> {
      return TextDirectionHeuristics.LTR
    }
    1 -> {
      return TextDirectionHeuristics.RTL
    }
    2 -> {
      return TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
    3 -> {
      return TextDirectionHeuristics.FIRSTSTRONG_RTL
    }
    4 -> {
      return TextDirectionHeuristics.ANYRTL_LTR
    }
    5 -> {
      return TextDirectionHeuristics.LOCALE
    }
    else -> {
      return TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
  }
}
