package app.presentation.common

import android.view.View

/**
 * Animate the [View] into full opaque visibility
 */
fun View.fadeIn(startDelay: Long = 0) {
    animate()
        .alpha(1f)
        .withStartAction {
            // Alpha is reset when the animation starts, after any start delay, so the fade always
            // begins from transparent.
            alpha = 0f
            visibility = View.VISIBLE
        }
        .setStartDelay(startDelay)
        .setDuration(150)
        .start()
}

/**
 * Animate the [View] into an invisible state
 */
fun View.fadeOut(duration: Long = 400) {
    // The view becomes GONE only after the fade ends, so it keeps its layout space until then.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction { visibility = View.GONE }
        .start()
}
