/*
 * Builds the settings screen in code: title, card list and remove button. It reads the channel
 * from the arguments under Channel's simple class name and hands it to the presenter. Presenter
 * callbacks fill the title and rebuild the card rows. Each row's delete button and the remove
 * button call back into the presenter. Without a channel the hosting activity is finished at once.
 */
package dk.torberel.app.presentation.ui.channels.components.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard

/** The name the channel content screens open the settings by. */
typealias ChannelSettingsComponent = SettingsFragment

/**
 * A channel's settings, opened from its content with the channel under Channel's simple class
 * name: the Storebox cards with their delete buttons, and the button that removes the channel.
 */
class SettingsFragment : SettingsComponentFragment(), ChannelSettingsComponentView {
    lateinit var formatter: Formatter
    lateinit var presenter: SettingsPresenter

    private lateinit var title: TextView
    private lateinit var cards: LinearLayout
    private lateinit var remove: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        cards = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        remove = Button(context).apply { text = Translation.defaultSection.delete }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, not dp, so this margin is smaller on denser screens.
            setPadding(32, 32, 32, 32)
            listOf(title, cards, remove).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // The presenter is attached before this check, so it stays attached even when the channel
        // is missing; close then finishes the activity, and the remove listener and setup are
        // skipped.
        val channel = arguments?.let { BundleCompat.getParcelable(it, Channel::class.java.simpleName, Channel::class.java) } ?: return close()
        remove.setOnClickListener { presenter.removeChannel() }
        presenter.setup(channel)
    }

    override fun showChannel(channel: Channel) {
        title.text = channel.name
    }

    override fun showCards(cards: List<StoreboxCreditCard>) {
        // Rows are rebuilt from scratch on each call, so the reload after a delete drops the
        // deleted card's row.
        this.cards.removeAllViews()
        cards.forEach { card ->
            this.cards.addView(LinearLayout(requireContext()).apply {
                // A null type or masked number is left out: a card with a null type shows only its
                // masked number, with no leading space.
                addView(TextView(context).apply { text = listOfNotNull(card.type, card.maskedNumber).joinToString(" ") })
                addView(Button(context).apply {
                    text = Translation.defaultSection.delete
                    setOnClickListener { presenter.deleteCard(card) }
                })
            })
        }
    }

    override fun close() = finishActivity()
}
