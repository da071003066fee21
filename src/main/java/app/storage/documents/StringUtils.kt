package app.storage.documents

/**
 * Recursively replaces [match] to [replaceWith] to ensure there are no leftovers in the string.
 */
fun String.replaceRecursively(match: String, replaceWith: String): String {
    // One pass can leave or create new matches, e.g. "//"→"/" turns "///" into "//", then "/".
    var text = this

    // Continue till there is no match in the processed input.
    while ((text.replace(match, replaceWith).also { text = it }).length > 0 && text.contains(match)) {
    }
    return text
}

/**
 * Remove slashes either left or right of the path.
 */
fun String.stripSlashes(): String {
    return trim('/')
}
