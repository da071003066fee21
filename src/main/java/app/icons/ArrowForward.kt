/*
 * Builds the auto-mirrored filled forward-arrow icon, 24 by 24 dp on a 24-unit viewport, from one
 * closed black-filled path. The result is stored in a top-level variable so later calls return the
 * same ImageVector.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

private var cachedArrowForward: ImageVector? = null

fun Icons.AutoMirrored.Filled.getArrowForward(): ImageVector {
    // Built on first use, then reused
    val cached = cachedArrowForward
    if (cached != null) {
        return cached
    }
    // autoMirror = true lets Compose flip the icon horizontally in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowForward",
        defaultWidth = Dp(24.0f),
        defaultHeight = Dp(24.0f),
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true
    )
    val fillType = DefaultFillType
    val fill = SolidColor(Color.Black)
    val strokeCap = StrokeCap.Butt
    val strokeJoin = StrokeJoin.Bevel
    val path = PathBuilder()
    // Traces the arrow from (12,4) to (10.59,5.41), then to (16.17,11), left to (4,11), down to
    // (4,13), right to (16.17,13), on to (10.59,18.59) and (12,20), and up to the tip at (20,12);
    // close returns to (12,4).
    path.moveTo(12.0f, 4.0f)
    path.lineToRelative(-1.41f, 1.41f)
    path.lineTo(16.17f, 11.0f)
    path.horizontalLineTo(4.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(12.17f)
    path.lineToRelative(-5.58f, 5.59f)
    path.lineTo(12.0f, 20.0f)
    path.lineToRelative(8.0f, -8.0f)
    path.close()
    // Positional arguments: empty path name, fill alpha 1, no stroke brush, then stroke alpha,
    // width and miter of 1, so only the fill is drawn.
    val arrowForward = builder.addPath(
        path.nodes,
        fillType,
        "",
        fill,
        1.0f,
        null,
        1.0f,
        1.0f,
        strokeCap,
        strokeJoin,
        1.0f
    ).build()
    cachedArrowForward = arrowForward
    return arrowForward
}
