/*
 * Supplies a Glance composable for the widget preview that draws the widget icon at 22 dp, scaled
 * to fit, with a null content description.
 */
package dk.torberel.feature.home.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import resources.Drawables

internal object WidgetComposables {
    val widgetPreview: @Composable () -> Unit = {
        Image(
            ImageProvider(Drawables.widgetIcon),
            null,
            GlanceModifier.size(22.dp),
            ContentScale.Fit
        )
    }
}
