package dk.torberel.app.presentation.base

/**
 * Screen-state flags that the app's parts share; also injected as ViewController and UiStateHolder.
 */
interface BusyView {
    fun setLoading(state: Boolean)
    fun setRefreshing(state: Boolean)
    fun setEmpty(bindingEmpty: Boolean)
    fun isShowing(): Boolean
    fun dismiss()
}
