package com.torrifen.passportsdk.utils.identity

/**
 * Internal to the module, for NameMatcher. The flags are independent, so several may be true together.
 */
internal data class ScriptKind(
    val hasLatin: Boolean,
    val hasCyrillic: Boolean,
    val hasGreek: Boolean,
)
