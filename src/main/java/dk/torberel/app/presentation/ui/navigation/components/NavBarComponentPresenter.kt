package dk.torberel.app.presentation.ui.navigation.components

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Adds no members, and the view type is Any rather than a specific view interface.
 */
interface NavBarComponentPresenter: a_2<Any>
