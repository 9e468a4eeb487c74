package settings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.list.ListItem

/** The settings page's list in its compiled call form. */
object SettingsViews {
    /** The rows [items] (settings rows), each handing its row to [onItemClick] ([state] is the page's state). */
    @Suppress("UNUSED_PARAMETER")
    fun SettingsList(modifier: Modifier?, state: Any, items: List<*>, onItemClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.compose {
            LazyColumn(modifier = modifier ?: Modifier) {
                items(items) { row ->
                    rows.SettingsRows.SettingsOptionRow((row as ListItem).content) { onItemClick(row) }
                }
            }
        }
    }
}
