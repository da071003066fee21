package dk.torberel.app.presentation.ui.overlay.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.IntentCompat

/**
 * A menu of actions over the screen that opened it: one button per [OverlayAction] from the intent;
 * a tap finishes with the action's [OverlayScreen] as the "res" extra, back finishes with none.
 */
class OverlayActivity : OverlayHiltBase() {
    lateinit var presenter: OverlayPresenter

    companion object {
        fun createIntent(context: Context, actions: List<OverlayAction>): Intent =
            Intent(context, OverlayActivity::class.java).putExtra("actions", ArrayList(actions))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val actions = IntentCompat.getSerializableExtra(intent, "actions", ArrayList::class.java).orEmpty()
        actions.filterIsInstance<OverlayAction>().forEach { action ->
            layout.addView(Button(this).apply {
                text = action.screen.name
                setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent().putExtra("res", action.screen))
                    finish()
                }
            })
        }
        setContentView(layout)
    }
}
