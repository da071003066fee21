package app.startup2

import android.app.Application

/** One step of the app's start, run once from App.onCreate in the main process. */
interface Initializer {
    fun initialize(application: Application)
}

/** Runs the initializers in the order AppModule hands them over. */
class CompositeAppInitializer(private vararg val initializers: Initializer) {
    fun initialize(application: Application) {
        initializers.forEach { it.initialize(application) }
    }
}
