/*
 * Draws an animated success badge: the composable keeps five Animatable values, and a Canvas reads
 * them as it draws two translucent circles, a rotating scalloped badge and a white check stroke. A
 * single LaunchedEffect waits 300 ms, gives one haptic pulse, then launches child coroutines whose
 * extra delays of 0, 100, 200 and 300 ms stagger the parts. Two private path builders turn a
 * center, a radius and a progress fraction into geometry, so each frame rebuilds its paths from
 * the current animation values.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A celebratory success checkmark badge with animation effects.
 * Features:
 * - Radiant starburst circle background
 * - White checkmark that draws in animation
 * - Bounce and rotation entrance animation
 * - Haptic feedback when the animation starts
 */
@Composable
fun SuccessCheckmarkView(
    size: Dp = 200.dp,
    badgeColor: Color = Color(0xFF679FA2),
    checkmarkColor: Color = Color(0x46679FA2),
    modifier: Modifier = Modifier
) {
    // The haptic handle is read here during composition because a CompositionLocal cannot be read
    // inside the coroutine below.
    val haptic = LocalHapticFeedback.current
    
    // Animation states
    val outerCircleScale = remember { Animatable(0f) }
    // Each Animatable starts at 0 and remember keeps it across recompositions, so the circles have
    // zero radius and the badge and check are skipped until their animations begin.
    val middleCircleScale = remember { Animatable(0f) }
    val badgeScale = remember { Animatable(0f) }
    val badgeRotation = remember { Animatable(0f) }
    val checkmarkProgress = remember { Animatable(0f) }
    
    // Entrance animation sequence
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once while this view stays in composition, so the sequence and
        // the haptic pulse do not repeat on recomposition.
        delay(300)
        
        // Trigger haptic feedback
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        
        // Animate everything with staggered starts
        // Badge entrance with spring bounce
        launch {
            // A damping ratio below 1 lets the scale overshoot 1 before it settles, which produces
            // the bounce in the badge radius.
            badgeScale.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    dampingRatio = 0.7f,
                    stiffness = 200f
                )
            )
        }
        
        // Badge rotation with spring bounce
        launch {
            // This runs alongside the scale spring. Because the badge has eight-fold symmetry, it
            // looks the same at 360 degrees as at 0, and any overshoot only briefly turns it past
            // its rest position.
            badgeRotation.animateTo(
                targetValue = 360f,
                animationSpec = spring(
                    dampingRatio = 0.7f,
                    stiffness = 200f
                )
            )
        }
        
        // Middle circle entrance
        launch {
            // Each delay counts from the moment of launch after the shared 300 ms pause, so the
            // middle circle starts at about 400 ms.
            delay(100)
            middleCircleScale.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    dampingRatio = 0.65f,
                    stiffness = 200f
                )
            )
        }
        
        // Outer circle entrance
        launch {
            // The lowest damping here gives the outer circle the largest overshoot, during which
            // its radius exceeds half the canvas width.
            delay(200)
            outerCircleScale.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    dampingRatio = 0.6f,
                    stiffness = 200f
                )
            )
        }
        
        // Checkmark draw animation
        launch {
            // A tween does not overshoot, so the progress stays within 0 to 1, which are the
            // bounds checkmarkPath is written for.
            delay(300)
            checkmarkProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(400)
            )
        }
    }
    
    Box(
        modifier = modifier.size(size),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(size)) {
            val centerX = this.size.width / 2
            val centerY = this.size.height / 2
            val center = Offset(centerX, centerY)
            
            // Inside the Canvas, size is in pixels. For example, a canvas 200 px wide gives a
            // baseRadius of 60, a full-grown starburst radius of 60 and a check size of 30.
            val baseRadius = this.size.width / 2 * 0.6f
            
            // Draw outer circle
            drawCircle(
                color = checkmarkColor,
                radius = (this.size.width / 2) * outerCircleScale.value,
                center = center
            )
            
            // Draw middle circle
            drawCircle(
                color = checkmarkColor,
                radius = (this.size.width / 2) * 0.75f * middleCircleScale.value,
                center = center
            )
            
            // Draw starburst badge
            if (badgeScale.value > 0f) {
                // Items are drawn in order, outer circle, middle circle, badge, then check, so
                // each later item covers the earlier ones.
                rotate(badgeRotation.value, pivot = center) {
                    val starburstRadius = baseRadius * badgeScale.value
                    drawPath(
                        path = starburstPath(center, starburstRadius),
                        color = badgeColor
                    )
                }
            }
            
            // Draw checkmark
            if (checkmarkProgress.value > 0f) {
                val checkmarkPath = checkmarkPath(center, baseRadius * 0.5f, checkmarkProgress.value)
                drawPath(
                    path = checkmarkPath,
                    color = Color.White,
                    style = Stroke(
                        width = this.size.width * 0.03f,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )
            }
        }
    }
}

/**
 * Progress is split into two parts: the first 35% draws the short stroke and the remaining 65%
 * draws the long one. With center (100,100) and size 30, the points are (85,100), (95.5,113.5) and
 * (115,85). At progress 0.175, t is 0.5 and the line stops at (90.25,106.75).
 */
private fun checkmarkPath(center: Offset, size: Float, progress: Float): Path {
    val path = Path()
    
    // Checkmark points relative to center
    val point1 = Offset(center.x - size * 0.5f, center.y)
    // Screen y grows downward, so point2 sits below the center and forms the bottom vertex of the
    // check.
    val point2 = Offset(center.x - size * 0.15f, center.y + size * 0.45f)
    val point3 = Offset(center.x + size * 0.5f, center.y - size * 0.5f)
    
    when {
        progress <= 0.35f -> {
            // Draw first part (point1 to point2)
            val t = progress / 0.35f
            path.moveTo(point1.x, point1.y)
            path.lineTo(
                point1.x + (point2.x - point1.x) * t,
                point1.y + (point2.y - point1.y) * t
            )
        }
        else -> {
            // Draw both parts
            path.moveTo(point1.x, point1.y)
            path.lineTo(point2.x, point2.y)
            
            // At progress 0.675, t is 0.5 and the second stroke ends at (105.25,99.25), halfway
            // from point2 to point3.
            val t = (progress - 0.35f) / 0.65f
            path.lineTo(
                point2.x + (point3.x - point2.x) * t,
                point2.y + (point3.y - point2.y) * t
            )
        }
    }
    
    return path
}

/**
 * Builds eight quadratic curves between points on an inner ring at 68% of the radius. Each control
 * point lies on the full radius at the mid-angle, so every segment bulges outward. For example, a
 * radius of 60 gives an inner ring of 40.8 and a step of 45 degrees.
 */
private fun starburstPath(center: Offset, radius: Float): Path {
    val path = Path()
    val points = 8 // 8-pointed star
    val innerRadius = radius * 0.68f
    val angleStep = (2 * Math.PI / points).toFloat()
    
    for (i in 0 until points) {
        // Starting at minus pi/2 puts the first point straight above the center.
        val angle = -Math.PI.toFloat() / 2 + i * angleStep
        val nextAngle = angle + angleStep

        // Point on the inner radius
        val outerX = center.x + kotlin.math.cos(angle) * innerRadius
        val outerY = center.y + kotlin.math.sin(angle) * innerRadius

        val outerX2 = center.x + kotlin.math.cos(nextAngle) * innerRadius
        val outerY2 = center.y + kotlin.math.sin(nextAngle) * innerRadius

        // Control point on the full radius, halfway between the two points (bulge out)
        val innerAngle = angle + angleStep / 2

        val controlX = center.x + kotlin.math.cos(innerAngle) * radius
        val controlY = center.y + kotlin.math.sin(innerAngle) * radius

        // Only the first point needs moveTo. Each curve ends at the next iteration's start angle,
        // and the last curve returns to the starting point before close.
        if (i == 0) {
            path.moveTo(outerX, outerY)
        }
        
        // Draw curve to next point
        path.quadraticTo(
            controlX, controlY,
            outerX2, outerY2
        )
    }
    
    path.close()
    return path
}
