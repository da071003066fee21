package app.keyboard

import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import view.extensions.InsetsAnimation
import view.extensions.InsetsCompat
import insets.KeyboardInsets

/**
 * Callback that moves the [rootView] alongside IME (keyboard) insets changes and animations,
 * keeping the bottom of the [pdfContainer] above the keyboard.
 */
internal class KeyboardInsetsListener(
    private val rootView: View,
    private val windowManager: WindowManager?,
    private val pdfContainer: View?,
    dispatchMode: Int,
) : InsetsAnimation.Callback(dispatchMode) {

  /**
   * Registering here means every insets pass on rootView updates the translation; the insets are
   * returned unchanged, so children still receive them.
   */
  init {
    // event arrives when insets are applied to the View
    rootView.setOnApplyWindowInsetsListener { view, windowInsets ->
      dispatchInsets(this, view, windowInsets)
    }
  }

  /**
   * Event arrives when insets are applied to the [rootView].
   * Receives the updated keyboard insets from the system and returns the insets unchanged.
   */
  private fun dispatchInsets(
      listener: KeyboardInsetsListener,
      view: View,
      windowInsets: WindowInsets,
  ): WindowInsets {
    val systemViewInsets = windowInsets.getInsets(InsetsCompat.Type.ime())
    val keyboardInsets =
        KeyboardInsets.of(
            systemViewInsets.left,
            systemViewInsets.top,
            systemViewInsets.right,
            systemViewInsets.bottom,
        )
    listener.applyKeyboardInsets(keyboardInsets)
    return windowInsets
  }

  /**
   * Applies the new [keyboardInsets] to the [rootView] by keeping the bottom of the
   * [pdfContainer] above the keyboard.
   */
  private fun applyKeyboardInsets(keyboardInsets: KeyboardInsets) {
    // Keyboard closed, reset translation
    if (keyboardInsets.bottom == 0) {
      rootView.translationY = 0f
      return
    }

    // Bottom edge of the container in window coordinates, e.g. top 1500 + height 300 = 1800.
    // Without a container this is 0, so no shift happens.
    val pdfCoordinateY =
        pdfContainer
            ?.let { container ->
              val location = IntArray(2)
              container.getLocationInWindow(location)
              location[1] + container.height - rootView.translationY.toInt()
            }
            ?: 0

    // Top of the keyboard: window height minus the IME bottom inset, e.g. 2400 - 900 = 1500.
    // Without a WindowManager the limit equals the container bottom, so the shift is 0.
    val yLimit =
        if (windowManager != null) {
          val metrics = windowManager.currentWindowMetrics
          val height = metrics.bounds.height() - keyboardInsets.bottom
          height
        } else {
          pdfCoordinateY
        }

    // Shifts up by the overlap, e.g. 1500 - 1800 = -300. A container already above the keyboard
    // gets no shift.
    if (pdfCoordinateY >= yLimit) {
      val translationY = yLimit - pdfCoordinateY
      rootView.translationY = translationY.toFloat()
    } else {
      rootView.translationY = 0f
    }
  }

  /**
   * Receives the updated keyboard insets from the system.
   */
  override fun onProgress(
      insets: InsetsCompat,
      runningAnimations: MutableList<InsetsAnimation>,
  ): InsetsCompat {
    // Runs every animation frame, so the view follows the keyboard as it slides.
    val systemViewInsets = insets.getInsets(InsetsCompat.Type.ime())
    val keyboardInsets =
        KeyboardInsets.of(
            systemViewInsets.left,
            systemViewInsets.top,
            systemViewInsets.right,
            systemViewInsets.bottom,
        )
    applyKeyboardInsets(keyboardInsets = keyboardInsets)

    return insets
  }
}
