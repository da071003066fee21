/*
 * Shows a radio list of the given users, an optional switch for hiding sender names, and cancel
 * and save buttons. The chosen index and the switch live in remembered state seeded from the
 * initial arguments; save looks the user up by index and passes it with the switch value, while
 * cancel just calls onCancel.
 */
package dk.torberel.feature.home.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.User
import resources.ResourceIds

/**
 * Picks the account a widget shows and, unless [senderNamesHidden] leaves the option out, whether
 * sender names are hidden; saving hands both to [onAccountSelected].
 */
@Composable
internal fun showWidgetConfigurationScreen(
    users: List<User>,
    senderNamesHidden: Boolean,
    initialSelectedIndex: Int,
    initialHideSenderNames: Boolean,
    onAccountSelected: (User?, Boolean) -> Unit,
    onCancel: () -> Unit
) {
    // Seeded only on first composition; a later initialSelectedIndex is ignored while this stays
    // composed.
    var selected by remember { mutableStateOf(initialSelectedIndex) }
    var hideSenderNames by remember { mutableStateOf(initialHideSenderNames) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Tapping the row or its radio button selects the same index.
        users.forEachIndexed { index, user ->
            Row(Modifier.fillMaxWidth().clickable { selected = index }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = index == selected, onClick = { selected = index })
                Text(user.name.orEmpty())
            }
        }
        // When the switch is left out, save still passes hideSenderNames, which stays at its
        // initial value.
        if (!senderNamesHidden) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(LocalContext.current.getNSString(ResourceIds.widgetHideSenderNames).orEmpty(), Modifier.weight(1f))
                Switch(checked = hideSenderNames, onCheckedChange = { hideSenderNames = it })
            }
        }
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onCancel) { Text(Translation.defaultSection.cancel) }
            // An index outside the list, such as any index with no users, passes a null user.
            Button(onClick = { onAccountSelected(users.getOrNull(selected), hideSenderNames) }) { Text(Translation.defaultSection.save) }
        }
    }
}
