/*
 * Renders a Material 3 bottom bar with one item for each NavItem, in list order. The caller owns
 * the selection. The bar highlights the item whose section equals selectedSection and reports
 * clicks through onSectionSelected, so the highlight moves only when the caller passes a new
 * selectedSection. Orientation is read from the current configuration, and it sets the bar height
 * and where the labels go.
 */
package dk.torberel.app.presentation.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Bottom navigation bar for the main sections.
 *
 * In landscape the bar is lower and each item shows its label inline next to the icon
 * instead of below it.
 */
@Composable
fun TorbeRelNavigationBar(
    items: List<NavItem>,
    selectedSection: MainSection?,
    onSectionSelected: (MainSection) -> Unit,
    modifier: Modifier = Modifier
) {
    // The configuration is read during composition, so after a rotation the bar recomposes with
    // the other layout.
    val configuration = LocalConfiguration.current
    val isLandscape =
        configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    // The inset padding comes before the height in the chain, so the 48 or 64 dp applies inside it
    // and the inset is added on top. For example, a 24 dp inset in portrait gives a bar 88 dp
    // tall.
    NavigationBar(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(if (isLandscape) 48.dp else 64.dp),
        containerColor = ContainerColor,
        tonalElevation = 0.dp
    ) {
        // Items are matched to a nullable selectedSection by equality. A null leaves every item
        // unselected, and items that share a section are all highlighted together.
        items.forEach { item ->
            val isSelected = item.section == selectedSection
            // Only the inline landscape text uses this color. The portrait label and the icons
            // take theirs from the colors argument below.
            val iconAndLabelColor = if (isSelected) SelectedItemColor else UnselectedItemColor

            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    onSectionSelected(item.section)
                },
                modifier = Modifier,
                icon = {
                    if (isLandscape) {
                        // Landscape mode: Icon and text inline
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Icon(
                                painter = painterResource(id = item.iconRes),
                                contentDescription = item.label
                            )
                            // A 4 dp gap separates the icon from the inline label, which is set at
                            // 11 sp against 10 sp for the portrait label.
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = item.label,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.Default,
                                fontSize = 11.sp,
                                color = iconAndLabelColor
                            )
                        }
                    } else {
                        Icon(
                            painter = painterResource(id = item.iconRes),
                            contentDescription = item.label
                        )
                    }
                },
                label = if (!isLandscape) {
                    {
                        Text(
                            text = item.label,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.Default,
                            fontSize = 10.sp
                        )
                    }
                } else {
                    // Null removes the label slot, so in landscape the item holds only the
                    // icon-and-text row.
                    null
                },
                // In landscape, hide label to save space since we show it inline with icon
                alwaysShowLabel = !isLandscape,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = SelectedItemColor,
                    selectedTextColor = SelectedItemColor,
                    indicatorColor = IndicatorColor,
                    unselectedIconColor = UnselectedItemColor,
                    unselectedTextColor = UnselectedItemColor
                )
            )
        }
    }
}

/**
 * Colors for navigation bar items
 */
private val SelectedItemColor = Color(0xFFA8242E) // selected state
/**
 * This is SelectedItemColor's red at alpha 0x1A, about 10 percent opacity, so the indicator is a
 * faint tint of the selected color.
 */
private val IndicatorColor = Color(0x1AA8242E) // indicator behind the selected item
private val UnselectedItemColor = Color(0xFF5A7581) // unselected state
/**
 * The container is transparent and the tonal elevation is zero, so whatever lies behind the bar
 * shows through.
 */
private val ContainerColor = Color.Transparent // bar background
