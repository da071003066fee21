package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

/** Localized credential display name plus optional portrait and landscape SVG templates. */
@Serializable
public data class LocalizedRenderingBundle(
    val locale: String,
    val name: String? = null,
    val portraitSvg: String? = null,
    val landscapeSvg: String? = null,
)
