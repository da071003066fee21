package dk.torberel.app.presentation.ui.channels.components.overview

import android.annotation.SuppressLint
import android.view.MotionEvent
import app.di.LayoutIds
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import com.bumptech.glide.Glide
import dk.torberel.app.databinding.ItemCardBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel

/**
 * Being a data class, equality covers both the channel and the click lambda.
 */
data class ChannelCardsModel(private val channel: Channel, private val onClick: (item: Channel) -> Unit) : ViewBindingEpoxyModel<ItemCardBinding>(LayoutIds.itemCard)
{
    @SuppressLint("ClickableViewAccessibility")
    override fun ItemCardBinding.bind()
    {
        dateText.text = if (channel.installed) Translation.channels.open else Translation.channels.install
        // Without a logo the default is set directly, so a recycled view never keeps another
        // channel's image.
        if (channel.logo!=null)
        {
            Glide
                    .with(thumbnailView.context)
                    .load(channel.logo?.url)
                    .apply(g4.f_2.s0().k(ResDrawable.defaultChannelLogo).Y(ResDrawable.defaultChannelLogo))
                    .into(thumbnailView)
        }
        else
        {
            thumbnailView.setImageResource(ResDrawable.defaultChannelLogo)
        }
        subtitleText.text = channel.name
        titleText.text = channel.payoff

        // Set background color ---------------------------------------------------------------------------------------------------------------------------
        val bg = divider.background
        bg?.apply {
            // Cleared first so a recycled view never keeps the previous channel's tint.
            clearColorFilter()
            // If building the filter throws IllegalArgumentException, it goes to Nd.a_2.c and the
            // divider stays untinted.
            try {
                setColorFilter(z1.a_2.a(channel.background.color, z1.b_2.SRC_ATOP))
            }
            catch (e:IllegalArgumentException)
            {
                Nd.a_2.c(e)
            }
        }

        // Set icon ---------------------------------------------------------------------------------------------------------------------------------------
        Glide
                .with(iconView.context)
                .load(channel.image?.url)
                .apply(g4.f_2().i0(X3.B_2(15)))
                .into(iconView)
        iconView.alpha = 0.2f


        // Set on click listener --------------------------------------------------------------------------------------------------------------------------
        card.setOnClickListener { onClick(channel) }
        // Scaling only. The event is still passed to onTouchEvent, and its result is returned, so
        // the click listener above fires.
        card.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(0.98F).scaleY(0.95F).setDuration(60L).setInterpolator(l2.c_2()).start()
                }

                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(120L).setInterpolator(l2.b_2()).start()
                }

                // A cancelled press springs back more slowly (450 ms) than a release (120 ms).
                MotionEvent.ACTION_CANCEL -> {
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(450L).setInterpolator(l2.b_2()).start()
                }
            }
            view.onTouchEvent(motionEvent)
        }
    }

}
