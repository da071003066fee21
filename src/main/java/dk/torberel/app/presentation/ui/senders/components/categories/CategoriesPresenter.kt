/*
 * Presenter contract typed on CategoriesView, adding a request to load categories.
 */
package dk.torberel.app.presentation.ui.senders.components.categories

import dk.taltaren.arch.presentation.base.BaseView

interface CategoriesPresenter : BaseView<CategoriesView> {
    fun getCategories()
}
