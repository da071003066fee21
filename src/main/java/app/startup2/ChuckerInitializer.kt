package app.startup2

import android.app.Application
import logging.Logger

/** The HTTP inspector is a debug-build tool that this build doesn't ship; debug builds only log that it is off. */
class ChuckerInitializer(private val isDebug: Boolean) : Initializer {
    override fun initialize(application: Application) {
        if (isDebug) Logger.debug("HTTP inspector not installed")
    }
}
