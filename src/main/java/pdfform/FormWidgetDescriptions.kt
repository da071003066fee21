/*
 * Builds an accessibility description for a PDF form widget by joining localized strings with
 * single spaces. The order is a fixed prefix, then a read-only or editable phrase with the widget
 * type label, then the accessibility label, then the value and a hint. The value and hint depend
 * on whether the widget is editable text and on its type. Callers use the shared describer
 * instance.
 */
package pdfform

import android.content.Context

import androidx.pdf.B_2

import android.graphics.pdf.models.FormWidgetInfo

/** Generates accessibility descriptions for form widgets based on their type and value. */
object FormWidgetDescriptions {
    val describer = Describer()

    class Describer {
        private fun valueOrEmpty(formWidgetInfo: FormWidgetInfo): String {
            // A null text value becomes an empty string, so the format never receives null.
            return formWidgetInfo.textValue ?: ""
        }

        // Unlisted widget types fall back to B_2.F, the same resource used when the accessibility
        // label is missing.
        private fun widgetTypeLabel(widgetType: Int, context: Context): String =
            context.getString(when (widgetType) {
                1 -> B_2.L
                2 -> B_2.I
                3 -> B_2.M
                4 -> B_2.J
                5 -> B_2.K
                6 -> B_2.O
                7 -> B_2.N
                else -> B_2.F
            })

        fun describe(formWidgetInfo: FormWidgetInfo, context: Context): String {
            val message = StringBuilder()
            val widgetType = widgetTypeLabel(formWidgetInfo.widgetType, context)

            message.append(context.getString(B_2.H))
            message.append(" ")
            // B_2.B is used for read-only widgets and B_2.E otherwise; both are formatted with the
            // type label.
            message.append(
                if (formWidgetInfo.isReadOnly)
                    context.getString(B_2.B, widgetType)
                else context.getString(B_2.E, widgetType)
            )

            message.append(" ")
            // A null or empty accessibility label is replaced by the B_2.F text.
            message.append(
                context.getString(
                    B_2.D,
                    formWidgetInfo.accessibilityLabel?.takeIf { it.isNotEmpty() }
                        ?: context.getString(B_2.F),
                )
            )
            message.append(" ")
            // Editable text gets the B_2.G value phrase followed by B_2.C. Other widgets get the
            // B_2.A value phrase and a type-based hint.
            if (formWidgetInfo.isEditableText) {
                message.append(
                    context.getString(B_2.G, valueOrEmpty(formWidgetInfo))
                )
                message.append(" ")
                message.append(context.getString(B_2.C))
            } else {
                message.append(
                    context.getString(B_2.A, valueOrEmpty(formWidgetInfo))
                )
                message.append(" ")
                // Types 1–3 share hint B_2.z, types 4–5 share B_2.y, and type 6 uses B_2.x. Type 7
                // and unknown types add no hint, so the message ends with a trailing space.
                when (formWidgetInfo.widgetType) {
                    1,
                    2, 3 -> {
                        message.append(context.getString(B_2.z))
                    }
                    4, 5 -> {
                        message.append(context.getString(B_2.y))
                    }
                    6 -> {
                        message.append(context.getString(B_2.x))
                    }
                    else -> {}
                }
            }

            return message.toString()
        }
    }
}
