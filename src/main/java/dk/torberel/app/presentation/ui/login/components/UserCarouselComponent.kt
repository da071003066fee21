package dk.torberel.app.presentation.ui.login.components

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Declares no members of its own; everything comes from BaseView<Any>.
 */
interface UserCarouselComponent : BaseView<Any>
