/*
 * Rebuilds the settings fragment's item list and emits it through the fragment's items.
 */
package reminder

import life.enerjoy.alarm.notifaction.NotificationSettingsFragment

suspend fun refreshItems(fragment: NotificationSettingsFragment) {
    val items = fragment.items
    val list = fragment.buildItems()
    items.emit(list)
}
