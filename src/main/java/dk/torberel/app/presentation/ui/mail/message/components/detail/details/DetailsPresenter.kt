/*
 * Presenter contract for the details component, typed to DetailsView.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details

import dk.taltaren.arch.presentation.base.BaseView

interface DetailsPresenter : BaseView<DetailsView>
