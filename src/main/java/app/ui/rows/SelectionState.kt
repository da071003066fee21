/*
 * Mutable holder of one selection flag, which is false until set.
 */
package app.ui.rows

class SelectionState {
    var selected: Boolean = false
}
