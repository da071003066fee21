/*
 * Shows a hint screen whose title comes from a static field set by start, and lets the user opt
 * out of future hints. Confirm and back both store the opt-out only when the checkbox is ticked,
 * then close with a fade.
 */
package dk.torberel.app.presentation.ui.debug.screens.hinter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.ConfirmDialogBinding
import dk.torberel.app.domain.managers.SharedPrefs
import javax.inject.Inject

class HintActivity : BaseHintActivity() {
    companion object {
        /**
         * This is held in the companion object, so start must set it before the activity is
         * created. Every later instance shows the last hint that was passed in.
         */
        private var hintText: String = ""
        private var defaultHint: String = ""

        /** Opens the hint screen showing [hint] as its title. */
        fun start(context: Context, hint: String) {
            hintText = hint
            context.startActivity(Intent(context, HintActivity::class.java))
        }
    }

    @Inject
    lateinit var prefManager: SharedPrefs
    private lateinit var binding: ConfirmDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleText.text = hintText
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    //region Click listeners
    private fun onConfirmClick(view: View) {
        // Only true is ever written, so leaving the box unticked never clears an earlier opt-out.
        if (binding.checkBox.isChecked) {
            prefManager.putBoolean("disable_hints", true)
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    //endregion


    //region Lifecycle
    override fun onBackPressed() {
        if (binding.checkBox.isChecked) {
            prefManager.putBoolean("disable_hints", true)
        }
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    //endregion


}
