package dk.torberel.app.presentation.ui.profile.components

import config.AppConfig
import dk.taltaren.arch.presentation.base.BaseView as a_2
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * The presenter for AppConfig
 */
class AppConfigPresenter(private val appConfig: AppConfig) : b_2<Any>(), a_2<Any>
