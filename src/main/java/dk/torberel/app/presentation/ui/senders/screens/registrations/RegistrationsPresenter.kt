/*
 * Declares nothing itself; all members come from BaseView parameterised with RegistrationsView.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations

import dk.taltaren.arch.presentation.base.BaseView

interface RegistrationsPresenter : BaseView<RegistrationsView>
