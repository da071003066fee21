/*
 * Fills {{key}} placeholders in an SVG template with XML-escaped values, first letting
 * SvgTextWrapper turn long values into multi-line blocks hidden behind tokens. Keys with no value
 * become empty text.
 */
package app.svg.text

object TemplateEngine {
    private val PLACEHOLDER_PATTERN = Regex("\\{\\{([a-zA-Z0-9_\\-]+)\\}\\}")

    fun escapeXml(value: String): String {
        // The ampersand is replaced first so the entities added afterwards are not escaped twice.
        return value
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }

    fun fillTemplate(template: String, replacements: Map<String, String>): String {
        val wrapped = SvgTextWrapper.wrapText(template, replacements)

        var result = PLACEHOLDER_PATTERN.replace(wrapped.svg) { match ->
            escapeXml(replacements[match.groupValues[1]].orEmpty())
        }

        // Wrapped text blocks are already escaped, so they are restored after placeholder substitution.
        wrapped.tokens.forEach { token ->
            result = result.replace(token.placeholder, token.replacement)
        }

        return result
    }
}
