package app.rotary

import androidx.compose.ui.node.DelegatableNode as j_2

/**
 * Both hooks take the same event, one before and one during regular handling.
 */
interface RotaryScrollHandler: j_2 {
  fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

  fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
