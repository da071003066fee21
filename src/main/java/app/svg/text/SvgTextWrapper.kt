/*
 * Wraps long SVG text whose whole body is one {{key}} placeholder, splitting the substituted value
 * into several stacked text elements. wrapText finds text elements by regex and reads the canvas
 * from the svg tag's viewBox or width. It estimates glyph widths to pick a wrap width and builds
 * replacement markup for each wrapped element, placing the lines so the last one sits at the
 * original y. A plain label directly above at the same x may be raised by the same amount, clamped
 * below the canvas top. Each changed element is cut out of the svg and swapped for a token, which
 * is returned with its markup so the caller can restore it after ordinary placeholder
 * substitution.
 */
package app.svg.text

import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object SvgTextWrapper {
    /**
     * The range is the match range in the original svg and is used later to splice. fontSize falls
     * back to 16 when the attribute is missing or unparsable. placeholderKey is set only when the
     * trimmed body is exactly one placeholder.
     */
    private data class TextElement(
        val range: IntRange,
        val attributes: String,
        val body: String,
        val x: Double?,
        val y: Double?,
        val fontSize: Double,
        val textAnchor: String?,
        val placeholderKey: String?,
    )

    /**
     * Only the left edge, top edge and width are kept, since margins and clamping never need the
     * height.
     */
    private data class SvgCanvas(
        val minX: Double,
        val minY: Double,
        val width: Double,
    )

    data class WrappedReplacementToken(
        val placeholder: String,
        val replacement: String,
    )

    data class WrappedTextResult(
        val svg: String,
        val tokens: List<WrappedReplacementToken>,
    )

    /**
     * The body match is non-greedy, so it stops at the first closing text tag, and the attribute
     * group cannot cross a '>'.
     */
    private val TEXT_PATTERN = Regex("<text\\b([^>]*?)>(.*?)</text>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    private val SVG_TAG_PATTERN = Regex("<svg\\b([^>]*)>", RegexOption.IGNORE_CASE)

    /**
     * The pattern is anchored, so a body such as "Hi {{name}}" yields no key and is never wrapped.
     */
    private val WHOLE_PLACEHOLDER_PATTERN = Regex("^\\{\\{([a-zA-Z0-9_\\-]+)\\}\\}$")

    /**
     * This takes the first numeric run, so "12px" gives 12 and "1e3" gives 1.
     */
    private val NUMBER_PATTERN = Regex("[-+]?(?:\\d*\\.)?\\d+")

    /**
     * The lookbehind stops "x" from matching inside "dx" or "data-x". Values must be single- or
     * double-quoted, so unquoted attributes are not found.
     */
    private fun attributePattern(name: String): String =
        "(?<![-A-Za-z0-9_:])${Regex.escape(name)}\\s*=\\s*(\"[^\"]*\"|'[^']*')"

    private fun getAttributeValue(name: String, attributes: String): String? {
        val match = Regex(attributePattern(name), RegexOption.IGNORE_CASE).find(attributes) ?: return null
        val quotedValue = match.groupValues[1]
        // Drop the surrounding quote characters captured by the group.
        return quotedValue.substring(1, quotedValue.length - 1)
    }

    private fun parseAttributeNumber(name: String, attributes: String): Double? {
        val rawValue = getAttributeValue(name, attributes) ?: return null
        val numericPrefix = NUMBER_PATTERN.find(rawValue)?.value ?: return null
        return numericPrefix.toDoubleOrNull()
    }

    /**
     * Only the first match is replaced. When the attribute is absent it is appended with a leading
     * space, and the value is inserted as given, inside double quotes.
     */
    private fun setAttribute(name: String, value: String, attributes: String): String {
        val existing = Regex(attributePattern(name), RegexOption.IGNORE_CASE).find(attributes)
        if (existing == null) {
            return "$attributes $name=\"$value\""
        }
        return attributes.replaceRange(existing.range, "$name=\"$value\"")
    }

    private fun formatNumber(value: Double): String {
        // The value is rounded to three decimals, then trailing zeros and the dot are trimmed:
        // 12.5 becomes "12.500" and then "12.5", while 40.0 becomes "40". Locale.US keeps '.' as
        // the separator.
        return String.format(Locale.US, "%.3f", value).trimEnd('0').trimEnd('.')
    }

    private fun parseViewBox(svg: String): SvgCanvas? {
        // viewBox parts are split on whitespace or commas. They are used only when exactly four
        // parse as numbers; otherwise the width attribute is used, with the origin at 0,0. For
        // example, "0 0 400 200" gives minX 0, minY 0 and width 400.
        val svgAttributes = SVG_TAG_PATTERN.find(svg)?.groupValues?.get(1) ?: return null
        val viewBox = getAttributeValue("viewBox", svgAttributes)
            ?.split(Regex("[\\s,]+"))
            ?.mapNotNull { it.toDoubleOrNull() }
        if (viewBox?.size == 4) {
            return SvgCanvas(viewBox[0], viewBox[1], viewBox[2])
        }

        val width = parseAttributeNumber("width", svgAttributes)
        return if (width != null) SvgCanvas(0.0, 0.0, width) else null
    }

    private fun extractPlaceholderKey(body: String): String? {
        val match = WHOLE_PLACEHOLDER_PATTERN.find(body.trim())
        return match?.groupValues?.get(1)
    }

    private fun parseTextElement(match: MatchResult): TextElement {
        val attributes = match.groupValues[1]
        val body = match.groupValues[2]

        return TextElement(
            range = match.range,
            attributes = attributes,
            body = body,
            x = parseAttributeNumber("x", attributes),
            y = parseAttributeNumber("y", attributes),
            fontSize = parseAttributeNumber("font-size", attributes) ?: 16.0,
            textAnchor = getAttributeValue("text-anchor", attributes)?.lowercase(Locale.ROOT),
            placeholderKey = extractPlaceholderKey(body),
        )
    }

    // Rough glyph width estimate in units of the font size.
    private fun measureTextWidth(text: String, fontSize: Double): Double {
        // Branches are checked in order and the first match wins. Lowercase letters not listed and
        // any non-ASCII character cost 0.54. For example, "Hi" at size 20 gives (0.68 + 0.28) × 20
        // = 19.2.
        var widthUnits = 0.0
        text.forEach { char ->
            widthUnits += when {
                char == ' ' || char == '\t' || char == '\n' || char == '\r' -> 0.32
                char == 'i' || char == 'j' || char == 'l' || char == '|' || char == '!' || char == '.' || char == ',' || char == ':' || char == ';' || char == '\'' || char == '`' -> 0.28
                char == 'f' || char == 't' || char == 'r' || char == '-' || char == '(' || char == ')' || char == '[' || char == ']' -> 0.38
                char in '0'..'9' -> 0.55
                char in 'A'..'Z' -> 0.68
                char == 'm' || char == 'w' -> 0.82
                char == 'M' || char == 'W' || char == '@' -> 0.90
                else -> 0.54
            }
        }
        return widthUnits * fontSize
    }

    private fun clampShift(requestedShift: Double, label: TextElement, canvas: SvgCanvas?): Double {
        // The label's y must stay at least one font size below the canvas top. For example, with y
        // 30, minY 0 and size 12, the available space is 18, so a requested 28 becomes 18. Without
        // a y or a canvas, the request passes through unchanged.
        if (requestedShift <= 0.0) return 0.0
        val labelY = label.y ?: return requestedShift
        if (canvas == null) return requestedShift

        val safeTopMargin = label.fontSize
        val availableSpace = max(0.0, labelY - (canvas.minY + safeTopMargin))
        return min(requestedShift, availableSpace)
    }

    private fun findOverlappingLine(index: Int, elements: List<TextElement>): Int? {
        // Only the element immediately before, in document order, is considered. It must be
        // non-blank plain text with an x within 0.5 of the current one, and it must sit higher by
        // more than 0.6 of its own size but no more than 2.4 times the larger size. For example,
        // previous y 40 at size 14 and current y 60 at size 16 give a gap of 20, which is above
        // 8.4 and at most 38.4.
        if (index == 0) return null

        val current = elements[index]
        val previousIndex = index - 1
        val previous = elements[previousIndex]
        if (previous.placeholderKey != null || previous.body.isBlank()) return null

        val currentX = current.x ?: return null
        val currentY = current.y ?: return null
        val previousX = previous.x ?: return null
        val previousY = previous.y ?: return null
        val verticalGap = currentY - previousY
        val maxVisualGap = max(current.fontSize, previous.fontSize) * 2.4

        return if (abs(currentX - previousX) <= 0.5 && verticalGap > previous.fontSize * 0.6 && verticalGap <= maxVisualGap) {
            previousIndex
        } else {
            null
        }
    }

    private fun splitWordByWidth(word: String, fontSize: Double, maxWidth: Double): List<String> {
        // The split is greedy, character by character. Each piece holds at least one character,
        // even when a single character alone exceeds maxWidth.
        val result = mutableListOf<String>()
        var current = ""
        word.forEach { char ->
            val next = current + char
            if (current.isNotEmpty() && measureTextWidth(next, fontSize) > maxWidth) {
                result.add(current)
                current = char.toString()
            } else {
                current = next
            }
        }
        if (current.isNotEmpty()) result.add(current)
        return result
    }

    private fun wrapWords(value: String, fontSize: Double, maxWidth: Double): List<String> {
        // Whitespace runs collapse to single spaces, and a blank value gives an empty list. A word
        // wider than maxWidth first flushes the current line, then takes its own split lines; its
        // last piece is never joined with following words.
        val words = value.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()

        val lines = mutableListOf<String>()
        var currentLine = ""

        fun commitLine() {
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine)
                currentLine = ""
            }
        }

        words.forEach { word ->
            if (measureTextWidth(word, fontSize) > maxWidth) {
                commitLine()
                lines.addAll(splitWordByWidth(word, fontSize, maxWidth))
                return@forEach
            }

            val nextLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            if (measureTextWidth(nextLine, fontSize) <= maxWidth) {
                currentLine = nextLine
            } else {
                commitLine()
                currentLine = word
            }
        }

        commitLine()
        return lines
    }

    private fun computeMaxWidth(element: TextElement, canvas: SvgCanvas?): Double? {
        // The first attribute that parses wins. It is used only when wider than twice the font
        // size; otherwise the width comes from the canvas.
        val explicitWidth = parseAttributeNumber("data-wrap-width", element.attributes)
            ?: parseAttributeNumber("data-max-width", element.attributes)
            ?: parseAttributeNumber("max-width", element.attributes)
            ?: parseAttributeNumber("textLength", element.attributes)
            ?: parseAttributeNumber("width", element.attributes)

        if (explicitWidth != null && explicitWidth > element.fontSize * 2) {
            return explicitWidth
        }

        if (canvas == null) return null

        val x = element.x ?: return null
        val canvasRight = canvas.minX + canvas.width
        // For example, on a canvas of width 400 at minX 0 the margin is max(8, min(24, 18)) = 18.
        // Start anchor at x 50 gives 400 − 50 − 18 = 332, and middle at x 200 gives (200 − 18) × 2
        // = 364. A result of null leaves the element unwrapped.
        val safeMargin = max(8.0, min(24.0, canvas.width * 0.045))

        val availableWidth = when (element.textAnchor) {
            "middle" -> (minOf(x - canvas.minX, canvasRight - x) - safeMargin) * 2
            "end" -> x - canvas.minX - safeMargin
            else -> canvasRight - x - safeMargin
        }

        return if (availableWidth > element.fontSize * 2) availableWidth else null
    }

    fun wrapText(svg: String, values: Map<String, String>): WrappedTextResult {
        val canvas = parseViewBox(svg)
        val elements = TEXT_PATTERN.findAll(svg).map(::parseTextElement).toList()
        if (elements.isEmpty()) {
            return WrappedTextResult(svg, emptyList())
        }

        val replacementsByIndex = mutableMapOf<Int, String>()

        elements.forEachIndexed { index, element ->
            val key = element.placeholderKey ?: return@forEachIndexed
            val rawValue = values[key]?.takeIf { it.isNotEmpty() } ?: return@forEachIndexed
            val startY = element.y ?: return@forEachIndexed
            val maxWidth = computeMaxWidth(element, canvas) ?: return@forEachIndexed
            val lines = wrapWords(rawValue, element.fontSize, maxWidth)

            if (lines.size <= 1) return@forEachIndexed

            // For example, 3 lines at size 20 give a line height of 23.6 and a shift of 47.2, so
            // the lines land at startY − 47.2, startY − 23.6 and startY.
            val lineHeight = element.fontSize * 1.18
            val shift = (lines.size - 1) * lineHeight

            // Each line becomes its own text element, copying the original attributes with only y
            // replaced. Lines are escaped here because the token's markup skips later escaping.
            val firstTextTag = buildString {
                lines.forEachIndexed { lineIndex, line ->
                    val tunedAttributes = setAttribute("y", formatNumber(startY - shift + lineIndex * lineHeight), element.attributes)
                    append("<text")
                    append(tunedAttributes)
                    append(">")
                    append(TemplateEngine.escapeXml(line))
                    append("</text>")
                }
            }

            replacementsByIndex[index] = firstTextTag

            val overlapIndex = findOverlappingLine(index, elements)
            // If a label already has a replacement, that earlier one is kept. The raised label
            // keeps its body exactly as written in the template; only its y moves.
            if (overlapIndex != null && !replacementsByIndex.containsKey(overlapIndex)) {
                val overlapElement = elements[overlapIndex]
                val overlapY = overlapElement.y ?: return@forEachIndexed
                val tunedAttributes = setAttribute(
                    "y",
                    formatNumber(overlapY - clampShift(shift, overlapElement, canvas)),
                    overlapElement.attributes,
                )
                replacementsByIndex[overlapIndex] = buildString {
                    append("<text")
                    append(tunedAttributes)
                    append(">")
                    append(overlapElement.body)
                    append("</text>")
                }
            }
        }

        if (replacementsByIndex.isEmpty()) {
            return WrappedTextResult(svg, emptyList())
        }

        val tokens = mutableListOf<WrappedReplacementToken>()
        var transformedSvg = svg

        // Replace from the last element backwards so earlier ranges stay valid.
        replacementsByIndex.keys.sortedDescending().forEach { elementIndex ->
            val replacement = replacementsByIndex[elementIndex] ?: return@forEach
            val element = elements[elementIndex]
            // The private-use delimiters keep the token out of placeholder matching. Tokens are
            // numbered in replacement order, so the highest element index gets token 0.
            val placeholder = "\uE000SVG_WRAPPED_TEXT_${tokens.size}\uE001"
            // range.last is inclusive, hence the +1.
            transformedSvg = transformedSvg.substring(0, element.range.first) + placeholder + transformedSvg.substring(element.range.last + 1)
            tokens.add(WrappedReplacementToken(placeholder, replacement))
        }

        return WrappedTextResult(transformedSvg, tokens)
    }
}
