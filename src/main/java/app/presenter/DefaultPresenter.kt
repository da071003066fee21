/*
 * Acts as both presenter and view, each typed with Any.
 */
package app.presenter

import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DefaultPresenter : BasePresenterImpl<Any>(), BaseView<Any>
