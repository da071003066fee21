package dk.torberel.app.presentation.ui.mail.message.components.opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import dagger.hilt.internal.GeneratedComponentManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseFragment

/**
 * One step of a message's opening checks, shown by MessageOpeningActivity: the step's text and two
 * answers; the answer goes to the step's presenter, which lets the opening go on or stop.
 */
abstract class OpeningStepFragment : BaseFragment() {
    protected abstract val text: String

    protected abstract fun answer(proceed: Boolean)

    override fun inject() {
        (generatedComponent() as Injector).injectOpeningStep(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = this@OpeningStepFragment.text })
            addView(Button(context).apply { text = Translation.defaultSection.ok; setOnClickListener { answer(true) } })
            addView(Button(context).apply { text = Translation.defaultSection.cancel; setOnClickListener { answer(false) } })
        }

    /** The component sets each step's presenter. */
    interface Injector {
        fun injectOpeningStep(fragment: OpeningStepFragment)
    }
}
