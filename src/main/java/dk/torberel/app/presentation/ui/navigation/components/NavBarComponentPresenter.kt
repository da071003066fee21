/*
 * Nav bar presenter contract that adds no members to BaseView.
 */
package dk.torberel.app.presentation.ui.navigation.components

import dk.taltaren.arch.presentation.base.BaseView

interface NavBarComponentPresenter: BaseView<Any>
