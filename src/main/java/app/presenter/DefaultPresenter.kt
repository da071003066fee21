package app.presenter

import dk.taltaren.arch.presentation.base.a_2
import dk.taltaren.arch.presentation.base.b_2

class DefaultPresenter : b_2<Any>(), a_2
