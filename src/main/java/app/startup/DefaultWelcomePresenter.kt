/*
 * Combines BasePresenterImpl with WelcomePresenter and adds no members of its own.
 */
package app.startup

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DefaultWelcomePresenter : BasePresenterImpl<Any>(), WelcomePresenter
