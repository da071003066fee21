package painters

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Painters for the app's icon drawables. */
object IconPainters {
    @Composable
    fun rememberPainter(id: Int): Painter = painterResource(id)
}
