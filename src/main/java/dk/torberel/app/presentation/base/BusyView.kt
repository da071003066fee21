package dk.torberel.app.presentation.base

/**
 * Internal, so only code in this module can implement it.
 */
internal interface BusyView {
    fun setLoading(state: Boolean)
    fun setRefreshing(state: Boolean)
    fun setEmpty(bindingEmpty: Boolean)
    val isShowing: Boolean
    fun dismiss()
}
