/*
 * Holds an AppConfig privately in a presenter built on BasePresenterImpl typed with Any.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.link

import config.AppConfig
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class LinkButtonComponentPresenter(private val appConfig: AppConfig) : BasePresenterImpl<Any>()
{
}
