/*
 * Hosts the category list: it inflates the list layout, wires a new adapter into the RecyclerView,
 * attaches itself to the injected presenter and asks it for categories. Results come back through
 * updateCategories and go to the adapter. Tapping a row opens BrowseCategoryActivity with the
 * chosen category. The adapter must exist before the presenter is asked, because updateCategories
 * relies on it.
 */
package dk.torberel.app.presentation.ui.senders.components.categories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.LayoutIds
import app.ui.binding.FragmentListComponentBinding
import app.viewbinding.viewBinding
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity
import javax.inject.Inject

class CategoriesComponentFragment : BaseCategoriesFragment(), CategoriesView {

    /**
     * Used in onViewCreated, so it must be injected before that runs.
     */
    @Inject
    lateinit var presenter: CategoriesPresenter

    private val binding by viewBinding(FragmentListComponentBinding::bind)

    /**
     * Assigned in onViewCreated; calling updateCategories before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CategoriesAdapter

    private fun onCategoryClick(category: SenderCategory) {
        val intent = Intent(context, BrowseCategoryActivity::class.java)
        // The extra's key is the class's simple name, so the receiving screen must read it with
        // that same key.
        intent.putExtra(SenderCategory::class.simpleName, category)
        startActivity(intent)
    }

    override fun updateCategories(categories: List<SenderCategory>) {
        adapter.updateCategories(categories)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragmentListComponent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CategoriesAdapter(::onCategoryClick)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Attach before requesting, so results and errors have a view to reach.
        presenter.attachView(this)
        presenter.getCategories()
    }
}
