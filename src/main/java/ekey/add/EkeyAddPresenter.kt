package ekey.add

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Contract for the add screen. It declares nothing beyond a_2<Any>.
 */
interface EkeyAddPresenter : a_2<Any>
