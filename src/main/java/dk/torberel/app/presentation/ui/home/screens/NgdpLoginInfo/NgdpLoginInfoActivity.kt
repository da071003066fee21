/*
 * Shows the NGDP login information and reports through the activity result whether the user
 * confirmed with the button.
 */
package dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo

import android.app.Activity
import android.os.Bundle
import dk.torberel.app.databinding.NgdpLoginInfoBinding

class NgdpLoginInfoActivity : BaseNgdpLoginInfoActivity() {
    private lateinit var binding: NgdpLoginInfoBinding

    private fun setupListeners() {
        binding.button.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupListeners, because reading the lateinit field
        // earlier throws.
        binding = NgdpLoginInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // CANCELED is the default result, so leaving the screen any way other than the button
        // returns canceled. Only the button sets RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        setupListeners()

    }

}
