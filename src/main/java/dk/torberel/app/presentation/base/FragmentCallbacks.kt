package dk.torberel.app.presentation.base

/**
 * A viewer fragment that its host activity asks to print what it shows; a viewer that can't print
 * ignores the call.
 */
interface FragmentCallbacks {
    fun onPrint() {}
}
