/*
 * Nav bar presenter adding nothing beyond BasePresenterImpl.
 */
package dk.torberel.app.presentation.ui.navigation.components

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NavBarComponentPresenterImpl() : BasePresenterImpl<Any>(), NavBarComponentPresenter
