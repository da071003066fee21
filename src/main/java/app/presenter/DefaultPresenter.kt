package app.presenter

import dk.taltaren.arch.presentation.base.BaseView as a_2
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

class DefaultPresenter : b_2<Any>(), a_2<Any>
