package dk.taltaren.arch.presentation.base

/**
 * A presenter of the view [V]: the view hands itself over once it exists.
 */
interface BaseView<V> {
    fun onViewCreated(view: V)

    fun attachView(view: V) = onViewCreated(view)
}
