@file:Suppress("ClassName")

package K

import androidx.navigation.NavController
import app.list.ListItem
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.main.profile.setting.onSettingClick

/** The settings list's row click ([kind] 1): opens what the row stands for. */
class SettingsRowClick(private val kind: Int, private val fragment: SettingsFragment, private val navController: NavController) : (Any?) -> Unit {
    override fun invoke(row: Any?) {
        onSettingClick(row as ListItem, fragment, navController)
    }
}
