package app.did

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Base64 url-safe codec that expects no padding.
 */
@OptIn(ExperimentalEncodingApi::class)
internal val absentValue = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT)
