package dk.torberel.app.presentation.ui.profile.components

import config.AppConfig
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The presenter for AppConfig
 */
class AppConfigPresenter(private val appConfig: AppConfig) : BasePresenterImpl<Any>(), BaseView<Any>
