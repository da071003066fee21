/*
 * Maps each NgdpProfileStatus to its body text and primary button label, and decides whether that
 * button is shown. Texts are read from Translation on every call, and an empty string marks a
 * status with no text. The JvmName sets the class name Java callers use for these functions.
 */
@file:JvmName("NgdpProfileStatusKt")

package dk.torberel.app.domain.models.ngdp

import dk.torberel.app.domain.models.Translation

/**
 * Exhaustive over every status, so adding a status without a branch here fails to compile.
 */
fun NgdpProfileStatus.getBodyText(): String {
    return when (this) {
        NgdpProfileStatus.DISABLED -> ""
        NgdpProfileStatus.CONNECTION_ISSUE -> Translation.home.ngdpConnectionIssuesMessages
        NgdpProfileStatus.OPERATIONS_ISSUE -> Translation.home.ngdpOperationIssuesMessage
        NgdpProfileStatus.NO_CONSENT_PRE_NGDP -> Translation.preNgdp.registerFromFoldersMessage
        NgdpProfileStatus.NO_CONSENT_POST_NGDP -> Translation.preNgdp.giveConsentMessage
        NgdpProfileStatus.READ_MORE -> Translation.preNgdp.moreInfoMessage
        NgdpProfileStatus.CONSENT_GIVEN -> ""
        // NO_TOKEN and REFRESH_TOKEN_EXPIRED share one message and, below, one button label.
        NgdpProfileStatus.NO_TOKEN -> Translation.home.ngdpConnectMessage
        NgdpProfileStatus.REFRESH_TOKEN_EXPIRED -> Translation.home.ngdpConnectMessage
    }
}

fun NgdpProfileStatus.getPrimaryBtnText(): String {
    return when (this) {
        NgdpProfileStatus.DISABLED -> ""
        NgdpProfileStatus.CONNECTION_ISSUE -> Translation.defaultSection.retry
        NgdpProfileStatus.OPERATIONS_ISSUE -> ""
        NgdpProfileStatus.NO_CONSENT_PRE_NGDP -> Translation.profile.ngdpYesPlease
        NgdpProfileStatus.NO_CONSENT_POST_NGDP -> Translation.profile.ngdpYesPlease
        NgdpProfileStatus.READ_MORE -> Translation.profile.ngdpReadMoreBtn
        NgdpProfileStatus.CONSENT_GIVEN -> ""
        NgdpProfileStatus.NO_TOKEN -> Translation.start.logonButton
        NgdpProfileStatus.REFRESH_TOKEN_EXPIRED -> Translation.start.logonButton
    }
}

/**
 * Returns false only for OPERATIONS_ISSUE, whose label is also empty; every other status returns
 * true.
 */
fun NgdpProfileStatus.showPrimaryBtn(): Boolean {
    return when (this) {
        NgdpProfileStatus.OPERATIONS_ISSUE -> false
        else -> true
    }
}
