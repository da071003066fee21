/*
 * Marks a component whose view contract is EmailVerificationView, through BaseView.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.taltaren.arch.presentation.base.BaseView

interface EmailVerificationComponent : BaseView<EmailVerificationView>
