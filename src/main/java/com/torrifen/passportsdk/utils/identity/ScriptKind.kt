package com.torrifen.passportsdk.utils.identity

/**
 * Private to this file. The flags are independent, so several may be true together.
 */
private data class ScriptKind(
    val hasLatin: Boolean,
    val hasCyrillic: Boolean,
    val hasGreek: Boolean,
)
