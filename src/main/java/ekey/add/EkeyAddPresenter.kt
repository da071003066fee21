package ekey.add

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Contract for the add screen. It declares nothing beyond BaseView<Any>.
 */
interface EkeyAddPresenter : BaseView<Any>
