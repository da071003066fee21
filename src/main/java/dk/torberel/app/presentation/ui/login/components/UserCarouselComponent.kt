package dk.torberel.app.presentation.ui.login.components

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Declares no members of its own; everything comes from a_2<Any>.
 */
interface UserCarouselComponent : a_2<Any>
