/*
 * Keeps a private QrRenderer, built with defaults unless the caller supplies one.
 */
package com.torrifen.walletsdk.secureqr

class QrRendererHolder(
    private val renderer: QrRenderer = QrRenderer()
)
