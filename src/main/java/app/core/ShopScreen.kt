// The Shop tab (UiStateAction kind 0 calls it as Comparisons.render; the first commit does not hold it): the items the app's
// server lists (CloudState.shopItems: title, price, description) and "Написать разработчику" (SettingsEnabler 2: Settings with the
// contact form).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.GoshaApp

@Composable
fun ShopScreen(onContact: ClickAction) {
    // The cast expects the application object to be the app's own class; any other Application
    // type throws ClassCastException.
    val app = LocalContext.current.applicationContext as GoshaApp
    // Collected as Compose state, so the list recomposes each time the cloud state emits a new
    // value.
    val cloud by app.cloud.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // One entry per shop item, in list order; with an empty list only the contact button is
        // shown.
        items(cloud.shopItems) { item ->
            Column {
                Text(item.title, style = MaterialTheme.typography.titleMedium)
                // Price and description are optional: a blank or whitespace-only string leaves out
                // its line.
                if (item.price.isNotBlank()) Text(item.price, color = AppColors.Accent)
                if (item.desc.isNotBlank()) Caption(item.desc)
            }
        }
        // Added after all items, so the contact button is always the last entry; a click runs
        // onContact.
        item { SecondaryButton("Написать разработчику", { onContact.run() }) }
    }
}
