/*
 * View contract: receives the loaded category list, on top of what MessageView declares.
 */
package dk.torberel.app.presentation.ui.senders.components.categories

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.presentation.base.MessageView

interface CategoriesView : MessageView {
    fun updateCategories(categories: List<SenderCategory>)
}
