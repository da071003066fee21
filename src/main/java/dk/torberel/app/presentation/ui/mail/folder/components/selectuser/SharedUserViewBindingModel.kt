/*
 * Epoxy item that shows one SealedSharedUser in the shared-user row layout, with its name as the
 * title and its subLabel as the subtitle. A click on the row passes the same user back to onClick.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser

import app.ui.binding.ImageTextBinding2
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.name
import dk.torberel.app.domain.models.login.subLabel
import app.epoxy.ViewBindingEpoxyModel
import app.di.LayoutIds

data class SharedUserViewBindingModel(
    private val sharedUser: SealedSharedUser,
    private val onClick: (SealedSharedUser) -> Unit
) : ViewBindingEpoxyModel<ImageTextBinding2>(LayoutIds.sharedUserItem) {

    override fun ImageTextBinding2.bind() {

        titleText.text = sharedUser.name
        subtitleText.text = sharedUser.subLabel

        root.setOnClickListener { onClick(sharedUser) }
    }
}

/**
 * Private aliases for the binding's title and subtitle views.
 */
private val ImageTextBinding2.titleText get() = title
private val ImageTextBinding2.subtitleText get() = subtitle
