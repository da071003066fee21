/*
 * Hosts a bare screen that inflates the coordinator layout and sets it as content, with no other
 * wiring or state.
 */
package dk.torberel.app.presentation.ui.debug.screens

import android.os.Bundle
import app.ui.binding.CoordinatorBinding

class ComponentTestActivity : BaseComponentTestActivity() {
    private lateinit var binding: CoordinatorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
