/*
 * Lets a tester paste JSON that must parse as a login method response. On success the raw text is
 * saved under the "update_mock" preference key and the screen closes. Otherwise a short toast
 * reports invalid JSON and the input stays for editing. The current app version is shown above the
 * field for reference.
 */
package dk.torberel.app.presentation.ui.debug.screens

import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import config.AppConfig
import app.ui.binding.InputFormBinding
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.login.LoginMethodResponse
import extensions.appVersion
import javax.inject.Inject

class UpdateOptionsActivity : BaseUpdateOptionsActivity() {
    private lateinit var binding: InputFormBinding

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var prefManager: SharedPrefs

    /**
     * Returns null instead of throwing for any parse failure, so the caller needs only a null
     * check; Gson also yields null for empty input, which is treated the same way.
     */
    private fun parseJson(json: String): LoginMethodResponse? {
        return try {
            Gson().fromJson(json, LoginMethodResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageView.text = "Current version: ${appVersion(this)}"
        binding.submitButton.setOnClickListener {
            val json = binding.inputField.text.toString()
            val event = parseJson(json)
            if (event == null) {
                Toast.makeText(this, "INVALID JSON", Toast.LENGTH_SHORT).show()
            } else {
                // The unparsed input string is stored, not a re-serialized object, so exactly what
                // was typed is kept.
                prefManager.putString("update_mock", json)
                finish()
            }
        }
    }
}
