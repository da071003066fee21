/*
 * Shows a screen built from a view binding, with a toolbar titled by the find-activation-code
 * translation and a navigation icon that closes it. The activity does nothing else.
 */
package dk.torberel.app.presentation.ui.start.screens

import android.os.Bundle
import app.ui.binding.IncludedRowBinding
import dk.torberel.app.domain.models.Translation
import app.di.ResDrawable

class HelpActivity : HelpBaseActivity() {

    private lateinit var binding: IncludedRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncludedRowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.included.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.included.toolbar.title = Translation.findactivationcode.title
        binding.included.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
