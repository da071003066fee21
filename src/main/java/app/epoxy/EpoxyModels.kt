package app.epoxy

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.EpoxyController

/**
 * Adds an Epoxy model to the collector with the given id. Only Long, CharSequence and Number ids are used.
 */
fun <T : ViewBinding, I : Any> EpoxyController.addToCollector(id: I, model: ViewBindingEpoxyModel<T>) {
    addModelWithId(this, model, id)
}

private fun <T : ViewBinding, I : Any> addModelWithId(collector: ModelCollector, model: ViewBindingEpoxyModel<T>, id: I) {
    // Long is tested before Number because a Long is also a Number; ids of any other type add
    // nothing.
    when (id) {
        is Long -> collector.add(model.id(id))
        is CharSequence -> collector.add(model.id(id))
        is Number -> collector.add(model.id(id))
    }
}
