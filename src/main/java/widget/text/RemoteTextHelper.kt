package widget.text

import android.os.Build
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.RemoteViews
import androidx.compose.ui.graphics.u0_2
import androidx.core.widget.i_2
import androidx.glance.appwidget.M_2
import androidx.glance.appwidget.Q
import androidx.glance.appwidget.U_2
import androidx.glance.appwidget.a0_2
import androidx.glance.appwidget.h_2
import androidx.glance.appwidget.s0_2
import androidx.glance.color.DayNightColorProvider
import m1.v_2

/**
 * Apply text styling to a RemoteViews TextView.
 * 
 * @param views The RemoteViews containing the TextView
 * @param context The Glance translation context
 * @param viewId The resource ID of the TextView
 * @param text The text to display
 * @param style The text style to apply
 * @param maxLines Maximum number of lines to display
 * @param verticalGravity Vertical gravity constant from Gravity (currently not applied)
 */
fun applyTextStyle(
    views: RemoteViews,
    context: s0_2,
    viewId: Int,
    text: String,
    style: androidx.glance.text.i_2?,
    maxLines: Int,
    verticalGravity: Int = Gravity.TOP,
) {
    // A maxLines of Int.MAX_VALUE skips this call and leaves the view's existing line limit
    // unchanged.
    if (maxLines != Int.MAX_VALUE) {
        i_2.s(views, viewId, maxLines)
    }
    // With no style, only plain text is set; size, spans and color are all left as they are.
    if (style == null) {
        views.setTextViewText(viewId, text)
        return
    }
    
    val spannable = SpannableString(text)
    // Spans below cover the whole text from 0 to this length; an empty string gives a zero-length
    // range.
    val end = spannable.length
    
    // Font size
    style.c()?.let { fontSize ->
        when {
            // A size that fails this check throws IllegalArgumentException instead of being
            // skipped.
            v_2.j(fontSize.l()) -> {
                views.setTextViewTextSize(
                    viewId,
                    TypedValue.COMPLEX_UNIT_SP,
                    v_2.h(fontSize.l()),
                )
            }
            else -> throw IllegalArgumentException(
                "Only Sp is currently supported for font sizes",
            )
        }
    }
    
    // Spans are collected first and attached in one pass after all style fields have been read.
    val spans = mutableListOf<ParcelableSpan>()
    
    // Read but not applied to the text
    style.g()
    style.d()
    
    // Font weight
    style.e()?.let { fontWeight ->
        spans.add(
            TextAppearanceSpan(
                context.l(),
                when (fontWeight) {
                    androidx.glance.text.d_2.b.a() -> a0_2.a
                    androidx.glance.text.d_2.b.b() -> a0_2.b
                    else -> a0_2.c
                },
            ),
        )
    }
    
    // Read but not applied to the text
    style.b()
    style.f()
    
    // Apply all spans
    spans.forEach {
        // Each span covers the whole text; only a font weight adds a span here.
        spannable.setSpan(it, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // The text is set even when no span was added.
    views.setTextViewText(viewId, spannable)
    
    // Text color
    when (val textColor = style.a()) {
        is androidx.glance.unit.FixedColorProvider -> {
            views.setTextColor(viewId, u0_2.j(textColor.b()))
        }
        
        is androidx.glance.unit.ResourceColorProvider -> {
            // From API 31 the color is passed on unresolved; older versions resolve it now against
            // the context.
            if (Build.VERSION.SDK_INT >= 31) {
                i_2.u(
                    views,
                    viewId,
                    textColor.b(),
                )
            } else {
                views.setTextColor(viewId, u0_2.j(textColor.a(context.l())))
            }
        }
        
        is DayNightColorProvider -> {
            // From API 31 both colors are passed on; older versions resolve a single color now
            // against the context.
            if (Build.VERSION.SDK_INT >= 31) {
                i_2.t(
                    views,
                    viewId,
                    u0_2.j(textColor.c()),
                    u0_2.j(textColor.d()),
                )
            } else {
                views.setTextColor(viewId, u0_2.j(textColor.a(context.l())))
            }
        }
        
        else -> {
            // Any other color kind is only logged, so the view keeps its current text color.
            Log.w("GlanceAppWidget", "Unexpected text color: $textColor")
        }
    }
}

/**
 * Applies a full text element to a RemoteViews TextView.
 */
fun applyTextElement(
    views: RemoteViews,
    context: s0_2,
    element: androidx.glance.text.a_2,
) {
    var mapping: M_2 = Q.d(views, context, U_2.Text, element.b())
    // The text is styled before the final call, which receives the same views and mapping.
    applyTextStyle(
        views = views,
        context = context,
        viewId = mapping.e(),
        text = element.e(),
        style = element.d(),
        maxLines = element.c(),
    )
    h_2.e(context, views, element.b(), mapping)
}
