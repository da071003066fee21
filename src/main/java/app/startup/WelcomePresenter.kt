/*
 * Defines WelcomePresenter solely as a BaseView<Any>, adding no members.
 */
package app.startup

import dk.taltaren.arch.presentation.base.BaseView

interface WelcomePresenter : BaseView<Any>
