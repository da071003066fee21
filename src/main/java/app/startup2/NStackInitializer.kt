package app.startup2

import android.app.Application
import dk.taltaren.nstack.kotlin.NStack

/** Loads the translations before the first screen reads them. */
class NStackInitializer : Initializer {
    override fun initialize(application: Application) {
        NStack.init(application)
    }
}
