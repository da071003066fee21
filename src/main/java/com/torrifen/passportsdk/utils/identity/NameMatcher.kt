/*
 * Decides whether a passport name and the name in mitidFullName belong to the same person by
 * reducing both to lowercase ASCII tokens and matching the tokens as a multiset. The
 * three-argument namesMatch normalizes given names, surnames and mitidFullName, counts the
 * mitidFullName tokens, and lets each surname token and then each given-name token claim one count
 * before testing hit thresholds. The two-argument overload tries several given/surname splits of
 * an undivided passport name through the three-argument form and keeps the best score.
 * Normalization joins apostrophes, splits on separators, repairs single look-alike letters in
 * mixed-script tokens, transliterates Cyrillic and special Latin letters, strips diacritics, and
 * drops particles and initials. The only shared state is the per-call count map, and surnames
 * consume from it before given names do.
 */
package com.torrifen.passportsdk.utils.identity

import java.text.Normalizer
import kotlin.math.max
import kotlin.math.min

/**
 * Tokens equal to one of these after full normalization are dropped on both sides, so "van Dijk"
 * and "Dijk" yield the same tokens, and a surname made only of particles leaves no surname tokens
 * at all.
 */
private val NAME_PARTICLES = setOf(
    "de", "del", "la", "le", "du", "di", "da", "dos", "das", "do",
    "van", "von", "der", "den", "ter", "ten",
    "af", "al", "bin", "ibn", "el"
)

/**
 * RELAXED additionally collapses transliteration digraphs in the post-pass; namesMatch passes
 * ICAO_STRICT.
 */
private enum class NormMode { ICAO_STRICT, RELAXED }

fun namesMatch(
    passportGivenNames: String,
    passportSurnames: String,
    mitidFullName: String,
): NameMatchResult {
    val mode = NormMode.ICAO_STRICT
    val givens = normalizeTokens(passportGivenNames, mode)
    val surnames = normalizeTokens(passportSurnames, mode)
    val mitidTokens = normalizeTokens(mitidFullName, mode)
    // Each mitidFullName token can satisfy at most one passport token, so a name that appears
    // twice in the passport must also appear twice here.
    val mitidCounts = makeCounts(mitidTokens)

    // Surnames run first and may match truncated prefixes; given names then match only the counts
    // left over, and only exactly.
    val surnameHits = surnames.count { p -> consumeMatch(p, mitidCounts, allowTruncatedPrefix = true) }
    val givenHits = givens.count { p -> consumeMatch(p, mitidCounts, allowTruncatedPrefix = false) }

    // One or two surname parts must all match; with more parts one miss is allowed but never fewer
    // than two hits, e.g. 3 parts need 2 and 4 need 3. With no surname tokens (empty or only
    // particles) nothing is needed.
    val surnameNeeded = when (surnames.size) {
        0 -> 0
        1 -> 1
        2 -> 2
        else -> max(2, surnames.size - 1)
    }

    val surnameOk = surnameHits >= surnameNeeded
    // One matching given name is enough, e.g. "Anna Marie" against "Anna Hansen" passes this
    // check.
    val givenOk = if (givens.isEmpty()) true else givenHits >= 1

    // Positional fields are overall match, given hits, surname hits, given token count and surname
    // token count.
    return NameMatchResult(
        surnameOk && givenOk,
        givenHits,
        surnameHits,
        givens.size,
        surnames.size
    )
}

fun namesMatch(
    passportFullName: String,
    mitidFullName: String,
    maxSurnameParts: Int = 6,
): NameMatchResult {
    // Apostrophes are joined as the normalizer does; separators become spaces, so "Smith-Jones"
    // yields two parts.
    val cleaned = normalizeApostrophes(passportFullName)
        .replace("-", " ")
        .replace("_", " ")
        .replace(".", " ")
        .replace("'", " ")

    // Parts keep case and particles; they are normalized inside the three-argument call for each
    // split.
    val parts = cleaned.replace(Regex("\\s+"), " ").trim().split(" ").filter { it.isNotEmpty() }
    if (parts.isEmpty()) return NameMatchResult(false, 0, 0, 0, 0)

    // With two or more parts at least one stays a given name; a single part gives maxTake 1 and is
    // tried as a surname with empty given names.
    val maxTake = min(maxSurnameParts, max(1, parts.size - 1))

    var best: NameMatchResult? = null
    var bestSplit = 1

    // Each take treats the last take parts as surnames, e.g. "Jan Erik Hansen" is tried as "Jan
    // Erik"/"Hansen" and then as "Jan"/"Erik Hansen".
    for (take in 1..maxTake) {
        val surnameCount = take
        val givenCount = parts.size - surnameCount

        val pGiven = parts.subList(0, givenCount).joinToString(" ")
        val pSur = parts.subList(givenCount, parts.size).joinToString(" ")

        val r = namesMatch(
            passportGivenNames = pGiven,
            passportSurnames = pSur,
            mitidFullName = mitidFullName,
        )

        // Only a strictly higher score replaces; because take rises from 1, an equal later score
        // never replaces, so ties keep the split with the fewest surname parts.
        val betterByScore = best == null || r.score > best.score
        val sameScoreButSmallerSplit = best != null && r.score == best.score && surnameCount < bestSplit

        if (betterByScore || sameScoreButSmallerSplit) {
            best = r
            bestSplit = surnameCount
        }
    }

    // best is null only when the range is empty, i.e. maxSurnameParts below 1; then the last part
    // alone is tried as a surname.
    return best ?: namesMatch("", parts.last(), mitidFullName)
}

/**
 * Returns true and decrements one count when passToken finds a partner: first an identical token,
 * then, if allowed, the closest longer token that passToken truncates.
 */
private fun consumeMatch(
    passToken: String,
    mitCounts: MutableMap<String, Int>,
    allowTruncatedPrefix: Boolean,
): Boolean {
    val eq = mitCounts[passToken] ?: 0
    if (eq > 0) {
        mitCounts[passToken] = eq - 1
        return true
    }

    if (!allowTruncatedPrefix) return false

    var best: String? = null
    // The candidate with the fewest extra characters wins, e.g. "hans" prefers "hanse" over
    // "hansen"; equal lengths keep the first one in HashMap iteration order.
    for ((k, v) in mitCounts) {
        if (v <= 0) continue
        if (!isAllowedTruncatedPrefix(passToken, k)) continue
        if (best == null) {
            best = k
        } else {
            val bestLen = best.length
            val kLen = k.length
            val passLen = passToken.length
            if ((kLen - passLen) < (bestLen - passLen)) best = k
        }
    }

    return if (best != null) {
        mitCounts[best] = (mitCounts[best] ?: 0) - 1
        true
    } else false
}

/**
 * Accepts only a pass of at least 4 characters that mit extends by 1 to 3 characters, e.g. "hans"
 * to "hansen" passes, while "ande" to "andersen" (4 extra) and "jen" to "jens" (too short) fail.
 */
private fun isAllowedTruncatedPrefix(pass: String, mit: String): Boolean {
    if (pass.length < 4) return false
    if (mit.length <= pass.length) return false
    if (!mit.startsWith(pass)) return false
    val extra = mit.length - pass.length
    return extra <= 3
}

/**
 * Duplicate tokens add up, e.g. ["ole", "ole"] gives ole=2.
 */
private fun makeCounts(tokens: List<String>): MutableMap<String, Int> {
    val m = HashMap<String, Int>(tokens.size)
    for (t in tokens) m[t] = (m[t] ?: 0) + 1
    return m
}

/**
 * normalizeTokens keeps only value from each record.
 */
private data class NormToken(
    val value: String,
    val wasMixedScript: Boolean,
    val rawLower: String,
)

/**
 * Deletes each apostrophe together with its surrounding whitespace and joins the pieces, so
 * "O’Brien" and "d ' Angelo" become "OBrien" and "dAngelo".
 */
private fun normalizeApostrophes(raw: String): String {
    return raw
        .replace('\u2019', '\'')
        .replace('\u02BC', '\'')
        .replace('\u201B', '\'')
        .replace('\u02BB', '\'')
        .replace('\u00B4', '\'')
        .replace('`', '\'')
        .replace(Regex("\\s*'\\s*"), "")
}

private fun normalizeTokens(
    raw: String,
    mode: NormMode = NormMode.ICAO_STRICT,
): List<String> {
    return normalizeTokensDetailed(raw, mode).map { it.value }
}

private fun normalizeTokensDetailed(
    raw: String,
    mode: NormMode = NormMode.ICAO_STRICT,
): List<NormToken> {
    // Apostrophes are joined before the separators split the text, so such names stay single
    // tokens.
    val primed = normalizeApostrophes(raw).lowercase()

    val cleaned = primed
        .replace("<", " ")
        .replace("-", " ")
        .replace("_", " ")
        .replace(".", " ")

    val rawTokens = cleaned
        .replace(Regex("\\s+"), " ")
        .trim()
        .split(" ")
        .filter { it.isNotEmpty() }

    if (rawTokens.isEmpty()) return emptyList()

    return rawTokens.mapNotNull { t ->
        val lower = t
        // kind chooses both the homoglyph repair and the transliteration table.
        val kind = scriptKind3(lower)

        // Sanitize BEFORE transliteration
        val sanitizedLower = when {
            kind.hasCyrillic && !kind.hasLatin && !kind.hasGreek ->
                lower // pure Cyrillic
            // In Latin tokens with foreign letters, a repair runs only when exactly one letter of
            // that script occurs, e.g. "hаns" with one Cyrillic а becomes "hans"; tokens with two
            // or more stay unchanged here.
            kind.hasLatin && (kind.hasCyrillic || kind.hasGreek) -> {
                val afterCyr =
                    if (kind.hasCyrillic && countCyrillic(lower) == 1)
                        repairCommonCyrillicHomoglyphsInMixedToken(lower)
                    else
                        lower
                val afterGreek =
                    if (kind.hasGreek && countGreek(afterCyr) == 1)
                        repairCommonGreekHomoglyphsInMixedToken(afterCyr)
                    else
                        afterCyr
                afterGreek
            }
            else -> lower
        }

        // Script-aware transliteration
        val transliterated: String = when {
            // Only tokens with Cyrillic and no Latin or Greek use the Cyrillic table; every other
            // token, including Greek-only ones, goes through the Latin table, which leaves
            // non-Latin letters as they are.
            kind.hasCyrillic && !kind.hasLatin && !kind.hasGreek ->
                applyIcaoCyrillicTransliteration(sanitizedLower)
            kind.hasLatin && (kind.hasCyrillic || kind.hasGreek) ->
                applyIcaoLatinTransliteration(sanitizedLower)
            else -> applyIcaoLatinTransliteration(sanitizedLower)
        }

        // Full decompose + strip combining marks
        val decomposed = Normalizer.normalize(transliterated, Normalizer.Form.NFD)
        // Transliteration comes before decomposition, so a precomposed "ä" becomes "ae" while "á"
        // loses its mark and becomes "a".
        val ascii = decomposed.replace("\\p{M}+".toRegex(), "")

        // Optional relaxed post-pass
        val postAscii = if (mode == NormMode.RELAXED) {
            // E.g. "müller" is "mueller" after strict transliteration and "muller" after this
            // pass.
            ascii
                .replace("ae", "a")
                .replace("oe", "o")
                .replace("aa", "a")
                .replace("ue", "u")
        } else ascii

        // Java's \p{Alnum} matches only ASCII letters and digits, so any letter still unmapped,
        // such as a leftover Cyrillic or Greek letter, is removed here.
        val alnum = postAscii.replace(Regex("[^\\p{Alnum}]"), "").trim()
        if (alnum.isEmpty()) return@mapNotNull null

        val norm = alnum.lowercase()
        // The particle check runs on the final form; afterwards, if more than one token remains,
        // one-letter tokens such as initials are dropped, while a lone one-letter token is kept.
        if (NAME_PARTICLES.contains(norm)) null
        else NormToken(
            value = norm,
            wasMixedScript = (kind.hasLatin && (kind.hasCyrillic || kind.hasGreek)),
            rawLower = lower
        )
    }.let { tokens ->
        if (tokens.size > 1) tokens.filter { it.value.length > 1 } else tokens
    }
}

// Maps Cyrillic look-alikes to Latin letters in mixed-script tokens
private fun repairCommonCyrillicHomoglyphsInMixedToken(lower: String): String {
    // Replaces the Cyrillic letters in this map with the Latin letters they resemble and leaves
    // all others unchanged.
    val map = mapOf(
        '\u0430' to "a", // а -> a
        '\u0435' to "e", // е -> e
        '\u043E' to "o", // о -> o
        '\u0440' to "p", // р -> p
        '\u0441' to "c", // с -> c
        '\u0445' to "x", // х -> x
        '\u0443' to "y", // у -> y
        '\u0456' to "i", // і -> i
        '\u0458' to "j"  // ј -> j
    )

    return buildString(lower.length) {
        for (ch in lower) {
            append(map[ch] ?: ch)
        }
    }
}

/**
 * Replaces the Greek letters in this map with the Latin letters they resemble, e.g. nu becomes
 * "v".
 */
private fun repairCommonGreekHomoglyphsInMixedToken(lower: String): String {
    val map = mapOf(
        'ο' to "o", // omicron
        'α' to "a",
        'ε' to "e",
        'ι' to "i",
        'κ' to "k",
        'ν' to "v",
        'ρ' to "p",
        'τ' to "t",
        'χ' to "x",
        'υ' to "y"
    )
    return buildString(lower.length) { for (ch in lower) append(map[ch] ?: ch) }
}

/**
 * Runs on lowercased text, e.g. "søren" becomes "soeren" and "strauß" becomes "strauss"; unlisted
 * letters pass through for later diacritic stripping.
 */
private fun applyIcaoLatinTransliteration(sLower: String): String =
    sLower
        .replace("ä", "ae")
        .replace("å", "aa")
        .replace("æ", "ae")
        .replace("ö", "oe")
        .replace("ø", "oe")
        .replace("œ", "oe")
        .replace("ü", "ue")
        .replace("\u0133", "ij")
        .replace("ß", "ss")
        .replace("ẞ", "ss")
        .replace("þ", "th")
        .replace("ð", "d")
        .replace("\u00D0", "d")
        .replace("đ", "d")
        .replace("\u0110", "d")
        .replace("ł", "l")
        .replace("\u0141", "l")
        .replace("ı", "i")

/**
 * Several letters depend on being first in the token, e.g. "яна" gives "yana" but "мария" gives
 * "mariia", and "сергей" gives "sergei".
 */
private fun applyIcaoCyrillicTransliteration(sLower: String): String {
    val l = sLower.lowercase()
    val out = StringBuilder(l.length * 2)
    var pos = 0 // token-local position for word-start checks inside this token

    // pos is the index of the current character, so only the token's first letter counts as a word
    // start.
    fun isWordStart(index: Int): Boolean = pos == 0

    for (ch in l) {
        when (ch) {
            // Common letters
            'а' -> out.append("a")   // U+0430
            'б' -> out.append("b")   // U+0431
            'в' -> out.append("v")   // U+0432
            'г' -> out.append("g")   // U+0433
            'д' -> out.append("d")   // U+0434
            'е' -> out.append("e")   // U+0435
            'ё' -> out.append("e")   // U+0451
            'ж' -> out.append("zh")  // U+0436
            'з' -> out.append("z")   // U+0437
            'и' -> out.append("i")   // U+0438
            'й' -> out.append(if (isWordStart(pos)) "y" else "i") // U+0439
            'к' -> out.append("k")   // U+043A
            'л' -> out.append("l")   // U+043B
            'м' -> out.append("m")   // U+043C
            'н' -> out.append("n")   // U+043D
            'о' -> out.append("o")   // U+043E
            'п' -> out.append("p")   // U+043F
            'р' -> out.append("r")   // U+0440
            'с' -> out.append("s")   // U+0441
            'т' -> out.append("t")   // U+0442
            'у' -> out.append("u")   // U+0443
            'ф' -> out.append("f")   // U+0444
            'х' -> out.append("kh")  // U+0445
            'ц' -> out.append("ts")  // U+0446
            'ч' -> out.append("ch")  // U+0447
            'ш' -> out.append("sh")  // U+0448
            'щ' -> out.append("shch")// U+0449
            'ъ' -> out.append("ie")  // U+044A (hard sign)
            'ы' -> out.append("y")   // U+044B
            'э' -> out.append("e")   // U+044D
            'ю' -> out.append(if (isWordStart(pos)) "yu" else "iu") // U+044E
            'я' -> out.append(if (isWordStart(pos)) "ya" else "ia") // U+044F

            // Ukrainian / Slavic extensions
            'і' -> out.append("i")   // U+0456
            'ї' -> out.append(if (isWordStart(pos)) "yi" else "i") // U+0457
            'є' -> out.append(if (isWordStart(pos)) "ye" else "ie") // U+0454
            'ґ' -> out.append("g")   // U+0491
            '\u0492', '\u0493' -> out.append("g") // U+0492, U+0493 (ghe with stroke)
            '\u045E' -> out.append("u")   // U+045E (short u)
            '\u04BB' -> out.append("c")   // U+04BB (shha)

            // Serbian/Macedonian single letters
            'ћ' -> out.append("d")   // U+045B
            'ќ' -> out.append("k")   // U+045C (Macedonian)
            'ј' -> out.append("j")   // U+0458
            'љ' -> out.append("lj")  // U+0459
            'њ' -> out.append("nj")  // U+045A
            'џ' -> out.append("dz")  // U+045F
            'ѕ' -> out.append("dz")  // U+0455

            // Old/rarer signs
            '\u046A', 'ѫ' -> out.append("u") // U+046A, U+046B (big yus) -> u

            // Fallback: keep the original char
            else -> out.append(ch)
        }
        pos++
    }
    // Unmapped letters come through unchanged, e.g. "игорь" yields "igorь" and the later ASCII
    // filter leaves "igor".
    return out.toString()
}

/**
 * Stops once Latin and another script are seen, so a third script appearing after that point is
 * not recorded.
 */
private fun scriptKind3(token: String): ScriptKind {
    var hasLatin = false; var hasCyr = false; var hasGr = false
    val it = token.codePoints().iterator()
    while (it.hasNext()) {
        val cp = it.nextInt()
        if (isLatin(cp)) hasLatin = true
        if (isCyrillic(cp)) hasCyr = true
        if (isGreek(cp)) hasGr = true
        if (hasLatin && (hasCyr || hasGr)) break
    }
    return ScriptKind(hasLatin, hasCyr, hasGr)
}

/**
 * Code points outside every range of these three checks count toward no script.
 */
private fun isLatin(cp: Int): Boolean =
    (cp in 0x0041..0x005A) || (cp in 0x0061..0x007A) || (cp in 0x00C0..0x00FF) ||
            (cp in 0x0100..0x024F) || (cp in 0x1E00..0x1EFF)
private fun isCyrillic(cp: Int): Boolean =
    (cp in 0x0400..0x04FF) || (cp in 0x0500..0x052F) || (cp in 0x2DE0..0x2DFF) || (cp in 0xA640..0xA69F)
private fun isGreek(cp: Int): Boolean =
    (cp in 0x0370..0x03FF) || (cp in 0x1F00..0x1FFF)
/**
 * These counts decide whether the one-letter homoglyph repair runs.
 */
private fun countCyrillic(s: String): Int = s.codePoints().map { if (isCyrillic(it)) 1 else 0 }.sum()
private fun countGreek(s: String): Int    = s.codePoints().map { if (isGreek(it)) 1 else 0 }.sum()
