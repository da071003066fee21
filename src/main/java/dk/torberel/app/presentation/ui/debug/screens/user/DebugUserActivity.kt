package dk.torberel.app.presentation.ui.debug.screens.user

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import javax.inject.Inject

/**
 * Debug screen for one user of the carousel (the one DebugUserHelper holds): shows who it is, on
 * which environment; close goes back.
 */
class DebugUserActivity : BaseDebugUserActivity() {

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_user)
        val user = DebugUserHelper.user
        findViewById<TextView>(R.id.debugUserText).text = listOf(
            "id: ${user?.id}", "name: ${user?.name}", "identity: ${user?.identity}",
            "e-mail: ${user?.primaryEmail}", "verified: ${user?.verified}", "environment: ${appConfig.environment}"
        ).joinToString("\n")
        findViewById<Button>(R.id.debugUserClose).apply {
            text = Translation.defaultSection.close
            setOnClickListener { finish() }
        }
    }
}
