// Stand-in for the NStack translation SDK's base context: see dk.taltaren.nstack.kotlin.NStack.
package dk.taltaren.nstack.kotlin.inflater

import android.content.Context
import android.content.ContextWrapper
import dk.taltaren.nstack.kotlin.NStack

/** Wraps an activity's base context; the translations are loaded before the first screen shows. */
class NStackBaseContext(base: Context) : ContextWrapper(base) {
    init {
        NStack.init(base)
    }
}
