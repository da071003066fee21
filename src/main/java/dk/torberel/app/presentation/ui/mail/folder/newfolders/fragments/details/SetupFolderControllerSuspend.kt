/*
 * Passes the ngdpDisabled flag to the view unchanged.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

suspend fun FolderDetailsView.setupFolderControllerSuspend(ngdpDisabled: Boolean) {
    setNgdpDisabled(ngdpDisabled = ngdpDisabled)
}
