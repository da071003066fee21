/*
 * Draws a pill-shaped slide-to-confirm control and calls onApprove once the user drags the white
 * thumb far enough to the right. A single horizontal offset in pixels sets both the thumb position
 * and the width of the white fill behind it. The track's measured width limits how far that offset
 * may go. Drag deltas move the offset while the finger is down. When the drag stops, the control
 * either completes, locking itself and firing the callback after a short pause, or springs back to
 * zero.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.ResourceIds

@Composable
fun SlideToApproveButton(
    onApprove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Runs the completion pause and the snap-back animation as coroutines that are cancelled when
    // this composable leaves the composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current
    // Thumb travel in pixels from its resting spot. Both the fill width and the thumb offset read
    // it, so the fill's right edge always meets the thumb's right edge; at offset 100 with a 56px
    // thumb and 4px padding, both end at 160px.
    var offsetX = remember { mutableFloatStateOf(0f) }
    // Set only when the threshold is passed and never cleared here, so after approval the thumb
    // stays at the end and further drags do nothing.
    var isCompleted = remember { mutableStateOf(false) }
    // Filled in by onSizeChanged after layout and zero before the first measurement.
    var trackWidth = remember { mutableFloatStateOf(0f) }
    val thumbSize = 56.dp
    val trackHeight = 64.dp
    // Offsets are applied in pixels, so the dp sizes are converted once per composition with the
    // current density.
    val thumbSizePx = with(density) { thumbSize.toPx() }
    val paddingPx = with(density) { 4.dp.toPx() }

    // Gradient for track background
    val trackGradient = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFAD3036),
            Color(0xFF7C2A56)
        )
    )

    // Travel leaves room for the thumb and the 4dp inset on both sides; at density 1, a 360px
    // track gives 360 - 56 - 8 = 296px.
    val maxOffset = if (trackWidth.value > 0) {
        // Full width minus thumb width and padding
        trackWidth.value - thumbSizePx - (paddingPx * 2)
    } else {
        // With no measured width the travel is zero, which turns the drag and release handlers
        // into no-ops.
        0f
    }

    val draggableState = androidx.compose.foundation.gestures.rememberDraggableState { delta ->
        if (!isCompleted.value && maxOffset > 0) {
            // Clamping keeps the thumb inside the track; with maxOffset 296, an offset of 290 plus
            // a delta of 20 stops at 296.
            val newOffset = (offsetX.value + delta).coerceIn(0f, maxOffset)
            offsetX.value = newOffset
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(trackHeight)
            .onSizeChanged { size: IntSize ->
                trackWidth.value = size.width.toFloat()
            }
    ) {
        // Background track with gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .background(
                    brush = trackGradient,
                    shape = RoundedCornerShape(trackHeight / 2)
                )
        ) {
            // Text label
            Text(
                text = validationText(ResourceIds.slideToApproveLabel),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = thumbSize / 2)
            )
        }

        // Filled area that grows behind the thumb
        Box(
            modifier = Modifier
                .offset { androidx.compose.ui.unit.IntOffset(paddingPx.roundToInt(), paddingPx.roundToInt()) }
                .size(
                    width = with(density) { (thumbSize.toPx() + offsetX.value).toDp() },
                    height = thumbSize
                )
                .background(
                    color = Color.White,
                    shape = CircleShape
                )
        )

        // Draggable thumb with shadow
        Box(
            modifier = Modifier
                .offset {
                    // The padding is added to the travel so that offset 0 rests the thumb 4dp
                    // inside the left edge of the track.
                    androidx.compose.ui.unit.IntOffset(
                        (offsetX.value + paddingPx).roundToInt(),
                        paddingPx.roundToInt()
                    )
                }
                .size(thumbSize)
                .shadow(
                    elevation = 8.dp,
                    shape = CircleShape,
                    spotColor = Color.Black.copy(alpha = 0.15f)
                )
                .background(
                    color = Color.White,
                    shape = CircleShape
                )
                .draggable(
                    state = draggableState,
                    orientation = androidx.compose.foundation.gestures.Orientation.Horizontal,
                    onDragStopped = {
                        if (!isCompleted.value && maxOffset > 0) {
                            // Completion needs more than three quarters of the travel; with
                            // maxOffset 296 the threshold is 222, so a release at 230 approves and
                            // a release at 200 springs back.
                            if (offsetX.value > maxOffset * 0.75f) {
                                // Trigger completion
                                isCompleted.value = true
                                // A short tactile tick confirms the approval when the finger
                                // lifts.
                                haptic.performHapticFeedback(
                                    androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove
                                )
                                // Jump to full offset
                                scope.launch {
                                    // The offset jumps straight to the end and the check icon
                                    // appears; the 100 ms pause lets that frame show before
                                    // onApprove runs.
                                    offsetX.value = maxOffset
                                    delay(100)
                                    onApprove()
                                }
                            } else {
                                // Snap back to start
                                val animationSpec = spring<Float>(
                                    dampingRatio = Spring.DampingRatioMediumBouncy,
                                    stiffness = Spring.StiffnessMedium
                                )
                                scope.launch {
                                    // A fresh Animatable starts from wherever the finger released,
                                    // and each animation frame is copied back into offsetX so the
                                    // thumb and fill follow the bouncy spring back to zero.
                                    val startValue = offsetX.value
                                    androidx.compose.animation.core.Animatable(startValue).animateTo(
                                        targetValue = 0f,
                                        animationSpec = animationSpec
                                    ) {
                                        offsetX.value = this.value
                                    }
                                }
                            }
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon reads isCompleted, so it becomes a check mark at the same moment the offset
            // jumps to the end.
            val icon: ImageVector = if (isCompleted.value) {
                Icons.Default.Check
            } else {
                Icons.AutoMirrored.Filled.ArrowForward
            }

            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF7C2A56)
            )
        }
    }
}
