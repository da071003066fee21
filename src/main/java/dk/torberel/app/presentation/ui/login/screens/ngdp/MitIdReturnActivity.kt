/*
 * Logs the intent it was launched with and closes at once, showing no UI of its own.
 */
package dk.torberel.app.presentation.ui.login.screens.ngdp

import android.os.Bundle
import dk.torberel.app.presentation.base.BaseActivity
import dk.torberel.app.presentation.base.describeIntent
import logging.Logger

class MitIdReturnActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("Hello!")
        Logger.info("Start Intent: ")
        Logger.info(intent?.let { it.describeIntent() })
        Logger.debug("Goodbye")
        // Finishing inside onCreate means this activity never stays on screen.
        finish()

    }
}
