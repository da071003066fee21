package dk.torberel.app.databinding

/** fragment_list_component.xml's binding under the second name its callers import. */
typealias FragmentListComponentBinding = app.ui.binding.FragmentListComponentBinding
