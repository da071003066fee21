/*
 * Presenter over any view type that only stores an injected AppConfig.
 */
package dk.torberel.app.presentation.ui.profile.components

import config.AppConfig
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class HelpPresenter(private val appConfig: AppConfig) : BasePresenterImpl<Any>()
