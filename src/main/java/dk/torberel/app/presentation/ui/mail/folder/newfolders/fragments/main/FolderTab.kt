/*
 * Names the two folder tabs: own folders and shared folders.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

enum class FolderTab {
    MyFolders,
    SharedFolders
}
