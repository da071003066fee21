package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Binds this component contract to EmailVerificationView as its view type.
 */
interface EmailVerificationComponent : a_2<EmailVerificationView>
