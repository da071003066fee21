package dk.torberel.app.presentation.ui.senders.screens.registrations

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Presenter contract for RegistrationsActivity, typed to RegistrationsView.
 */
interface RegistrationsPresenter : a_2<RegistrationsView>
