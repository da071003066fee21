package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo

import dk.taltaren.arch.presentation.base.BaseView

/**
 * The folder info's presenter (FolderInfoComponentPresenter): the name of the folder that holds
 * the app state's current message.
 */
interface FolderInfoPresenter : BaseView<FolderInfoView>
