/*
 * Lays out the home widget: a header with the user name or the latest label and the unread count,
 * then a body that depends on the state. maxMessagesForHeight turns the widget's height into a row
 * count for sizedMessagesContent, while messagesContent shows every item in the state. Texts come
 * from WidgetLanguageHelper through the app config, and a tap anywhere opens the app's launch
 * activity when it has one.
 */
package dk.torberel.feature.home.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.entrypoint.ContextEntryPoints

/**
 * With these heights, 200dp gives (200 - 48) / 44 = 3 rows; 40dp gives 0, raised to 1; 400dp gives
 * 8, lowered to 7.
 */
private const val HEADER_HEIGHT_DP = 48
private const val ROW_HEIGHT_DP = 44

/** The Glance state key whose version the refresher bumps to make the widgets recompose. */
internal fun versionKey() = intPreferencesKey("widget_state_version")

/** How many message rows fit under the header, at least one and at most the 7 the loader keeps. */
internal fun maxMessagesForHeight(height: Dp): Int =
    ((height.value.toInt() - HEADER_HEIGHT_DP) / ROW_HEIGHT_DP).coerceIn(1, 7)

/**
 * Passes the item count as the limit, so take keeps every item.
 */
@Composable
internal fun messagesContent(state: WidgetViewState) = sizedMessagesContent(state, state.items.size)

/** The header (user or "latest", unread count), then the state's message rows, as many as fit. */
@Composable
internal fun sizedMessagesContent(state: WidgetViewState, maxMessages: Int) {
    val context = LocalContext.current
    val appConfig = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java).appConfig()
    val strings = WidgetLanguageHelper.getTranslations(context, appConfig)
    val text = TextStyle(color = ColorProvider(HomeWidgetColorIds.textColor))
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
    var modifier = GlanceModifier.fillMaxSize().background(ImageProvider(HomeWidgetDrawableIds.widgetBackground)).padding(12.dp)
    // Without a launch intent the widget is not clickable.
    if (launch != null) modifier = modifier.clickable(actionStartActivity(launch))
    Column(modifier) {
        Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(ImageProvider(HomeWidgetDrawableIds.widgetIcon), null, GlanceModifier.size(22.dp))
            Spacer(GlanceModifier.width(8.dp))
            // With no selected user name, the latest label is shown instead.
            Text(state.selectedUserName ?: strings.latest, GlanceModifier.defaultWeight(), text.copy(fontWeight = FontWeight.Bold))
            // The unread count is shown only when above zero.
            if (state.unreadCount > 0) Text("${strings.unread}: ${state.unreadCount}", style = text)
        }
        when {
            // The order matters: logged out wins over loading, and loading shows nothing under the
            // header.
            state.isLoggedOut -> {
                Text(strings.logIn, style = text.copy(fontWeight = FontWeight.Bold))
                Text(strings.logInDescription, style = text)
            }
            state.isLoading -> Unit
            // Logged in and loaded with no items shows the no-mail text.
            state.items.isEmpty() -> Text(strings.noMail, style = text)
            else -> state.items.take(maxMessages).forEach { item ->
                Row(GlanceModifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Without a bitmap the default logo is used.
                    val logo = item.logoBitmap?.let { ImageProvider(it) } ?: ImageProvider(HomeWidgetDrawableIds.widgetLogo)
                    Image(logo, null, GlanceModifier.size(28.dp))
                    Spacer(GlanceModifier.width(8.dp))
                    Column(GlanceModifier.defaultWeight()) {
                        // Hiding sender names replaces only the primary text, with the unread or
                        // read placeholder; the secondary text is still shown.
                        val primary = when {
                            !state.hideSenderNames -> item.primaryText
                            item.unread -> strings.unreadMessageHidden
                            else -> strings.readMessageHidden
                        }
                        Text(primary, style = text.copy(fontWeight = if (item.unread) FontWeight.Bold else FontWeight.Normal), maxLines = 1)
                        Text(item.secondaryText, style = text, maxLines = 1)
                    }
                    if (item.unread) Image(ImageProvider(HomeWidgetDrawableIds.widgetBadge), null, GlanceModifier.size(8.dp))
                }
            }
        }
    }
}
