/*
 * Builds BoringLayout instances and their metrics by sending each call to an API-33 helper or a
 * legacy helper, chosen by the running SDK level. createMetrics produces the nullable metrics that
 * createBoringLayout takes as input. The fallback-line-spacing option reaches the layout only on
 * API level 33 and above. isBoringLayoutCompat reports that setting and returns false below 33.
 */
package app.textlayout

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import app.checks.Checks

internal object BoringLayoutFactory {

    fun createBoringLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        metrics: BoringLayout.Metrics,
        alignment: Layout.Alignment,
        includePadding: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout {
        // Both widths are checked before either helper runs, and each must be zero or more.
        if (width < 0) {
            Checks.fail("negative width")
        }
        if (ellipsizedWidth < 0) {
            Checks.fail("negative ellipsized width")
        }
        // A multiplier of 1 and an extra of 0 keep the font's natural line spacing with no added
        // gap.
        val spacingmult = 1f
        val spacingadd = 0f
        val boring = if (Build.VERSION.SDK_INT >= 33) {
            BoringLayoutApi33.create(
                text, paint, width, alignment, spacingmult,
                spacingadd, metrics, includePadding, useFallbackLineSpacing,
                ellipsize, ellipsizedWidth
            )
        } else {
            // The legacy helper takes no fallback-line-spacing argument, so useFallbackLineSpacing
            // has no effect on this path.
            BoringLayoutLegacy.create(
                text, paint, width, alignment, spacingmult,
                spacingadd, metrics, includePadding, ellipsize,
                ellipsizedWidth
            )
        }
        return boring
    }

    fun isBoringLayoutCompat(layout: BoringLayout): Boolean {
        // Below API level 33 the layout is not inspected at all.
        if (Build.VERSION.SDK_INT < 33) {
            return false
        } else {
            return BoringLayoutApi33.isFallbackLineSpacingEnabled(layout)
        }
    }

    fun createMetrics(text: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? {
        val isBoringParams = if (Build.VERSION.SDK_INT >= 33) {
            BoringLayoutApi33.isBoring(text, paint, textDir)
        } else {
            BoringLayoutLegacy.isBoring(text, paint, textDir)
        }
        return isBoringParams
    }
}
