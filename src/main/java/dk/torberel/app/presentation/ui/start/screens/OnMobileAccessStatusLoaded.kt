/*
 * Passes true to setActivated only when the loaded status type equals AccessType.Activated; every
 * other type passes false.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.mobileaccess.AccessType
import dk.torberel.app.domain.models.mobileaccess.MobileAccess

suspend fun StartView.onMobileAccessStatusLoaded(mobileAccess: MobileAccess) {
    setActivated(mobileAccess.status.type == AccessType.Activated)
}
