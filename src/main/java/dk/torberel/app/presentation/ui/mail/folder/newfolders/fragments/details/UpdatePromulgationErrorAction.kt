/*
 * Stops loading, shows the given promulgation type, then asks the presenter to refresh, passing
 * false as its argument.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.ngdp.PromulgationType

fun FolderDetailsView.updatePromulgationErrorAction(promulgationType: PromulgationType, presenter: FolderDetailsPresenter) {
    setLoading(false)
    showPromulgationType(promulgationType)
    presenter.refresh(false)
}
