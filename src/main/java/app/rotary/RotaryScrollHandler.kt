/*
 * Declares pre-phase and main-phase callbacks that receive rotary scroll events on a Compose node.
 */
package app.rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryScrollHandler: DelegatableNode {
  fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

  fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
