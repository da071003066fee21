package dk.torberel.app.presentation.ui.mail.folder.components

import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFolderMainFragment

/** The folder list that FeatureFlagsImpl marks for refresh: the folders screen's main list. */
typealias FolderListFragment = NewFolderMainFragment
