/*
 * Forwards the RSA key check error to showRsaKeyCheckError and leaves loading untouched.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

internal fun LoginComponentView.rsaKeyCheckErrorCoroutine(error:ViewError) = showRsaKeyCheckError(error)
