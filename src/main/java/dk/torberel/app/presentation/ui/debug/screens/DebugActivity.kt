/*
 * Shows a debug screen whose toolbar title is set by id lookup on the inflated root, and whose
 * text view opens the component test screen when tapped.
 */
package dk.torberel.app.presentation.ui.debug.screens

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.binding.CoordinatorTextBinding
import app.di.ResourceIds

class DebugActivity : BaseDebugActivity() {
    private lateinit var binding: CoordinatorTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.findViewById<Toolbar>(ResourceIds.toolbar).title =
            "Debug"

        // Each tap launches the component test screen through an explicit intent.
        binding.text.setOnClickListener {
            val intent =
                Intent(this, ComponentTestActivity::class.java)
            startActivity(intent)
        }
    }
}
