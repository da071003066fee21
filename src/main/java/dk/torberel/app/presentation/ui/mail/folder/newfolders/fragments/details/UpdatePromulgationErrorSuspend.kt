/*
 * Turns off loading and shows the given promulgation notice, then asks the presenter to refresh
 * with local set to false.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.ngdp.PromulgationType

suspend fun FolderDetailsView.updatePromulgationErrorSuspend(promulgationType: PromulgationType, presenter: FolderDetailsPresenter) {
    setLoading(loading = false)
    showPromulgation(promulgationType = promulgationType)
    presenter.refresh(local = false)
}
