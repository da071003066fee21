/*
 * Passes the ngdpDisabled flag straight to the view's setNgdpDisabled.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

fun FolderDetailsView.setupFolderControllerAction(ngdpDisabled: Boolean) {
    setNgdpDisabled(ngdpDisabled)
}
