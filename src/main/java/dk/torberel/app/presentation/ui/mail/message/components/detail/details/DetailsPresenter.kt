package dk.torberel.app.presentation.ui.mail.message.components.detail.details

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Contract for the details component's presenter, fixed to DetailsView; it adds no members of its
 * own.
 */
interface DetailsPresenter : a_2<DetailsView>
