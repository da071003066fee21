/*
 * Binds one channel into a card row of an Epoxy list. The label depends on whether the channel is
 * installed, Glide loads a circle-cropped logo and a faded icon, and the divider is tinted with
 * the channel's background colour. Touches scale the card and forward clicks to the callback given
 * at construction. Each bind rewrites every view it touches, so a recycled card keeps nothing from
 * the channel it showed before.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import android.annotation.SuppressLint
import android.view.MotionEvent
import app.di.LayoutIds
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import com.bumptech.glide.Glide
import app.ui.binding.ItemCardBinding4
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel

data class ChannelCardsModel(private val channel: Channel, private val onClick: (item: Channel) -> Unit) : ViewBindingEpoxyModel<ItemCardBinding4>(LayoutIds.itemCard4)
{
    @SuppressLint("ClickableViewAccessibility")
    override fun ItemCardBinding4.bind()
    {
        dateText.text = if (channel.installed) Translation.channels.open else Translation.channels.install
        // With no logo, Glide is skipped and the default drawable is set directly. When a logo
        // load fails, the error option falls back to the same drawable, and the placeholder shows
        // it while loading.
        if (channel.logo!=null)
        {
            Glide
                    .with(thumbnailView.context)
                    .load(channel.logo?.url)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().error(ResDrawable.defaultChannelLogo).placeholder(ResDrawable.defaultChannelLogo))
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
        // This block is skipped when the divider has no background drawable. Clearing first means
        // that if the new filter cannot be built, a recycled divider shows no tint rather than the
        // previous channel's colour.
        bg?.apply {
            clearColorFilter()
            // If building the filter throws IllegalArgumentException, it goes to timber.log.Timber.e and the
            // divider stays untinted.
            try {
                // SRC_ATOP paints the channel colour only over the drawable's own opaque pixels,
                // so its shape is kept.
                setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(channel.background.color, androidx.core.graphics.BlendModeCompat.SRC_ATOP))
            }
            catch (e:IllegalArgumentException)
            {
                timber.log.Timber.e(e)
            }
        }

        // Set icon ---------------------------------------------------------------------------------------------------------------------------------------
        Glide
                .with(iconView.context)
                .load(channel.image?.url)
                .apply(com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(15)))
                .into(iconView)
        iconView.alpha = 0.2f


        // Set on click listener --------------------------------------------------------------------------------------------------------------------------
        card.setOnClickListener { onClick(channel) }
        // The listener returns the view's own onTouchEvent result, so the click listener above
        // still fires. A press shrinks the card by 2% in width and 5% in height, release restores
        // it in 120 ms, and cancel restores it more slowly in 450 ms.
        card.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(0.98F).scaleY(0.95F).setDuration(60L).setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).start()
                }

                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(120L).setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start()
                }

                MotionEvent.ACTION_CANCEL -> {
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(450L).setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start()
                }
            }
            view.onTouchEvent(motionEvent)
        }
    }

}
