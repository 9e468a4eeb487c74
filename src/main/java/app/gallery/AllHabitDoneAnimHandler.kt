/*
 * Popup task for the all-habits-done animation: show opens HabitDoneAnimFragment and returns its
 * tag, key names the task, and settings come from a preference store created under the
 * RoutineViewModel name.
 */
package app.gallery

import app.dialog.PopupTask
import app.functions.HabitDoneAnimFragment
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.common.createPreferenceStore
import app.dialog.BaseDialogFragment.Companion.show2
import habit.model.HabitItemData

class AllHabitDoneAnimHandler : PopupTask, SettingsProvider {

    @JvmField
    val preferences: PreferenceStore = createPreferenceStore("RoutineViewModel")

    init {
        // Runs after preferences is set, because property initializers and init blocks execute in
        // declaration order.
        booleanPreference("isHabitAllDoneAnimShown", false)
    }

    override fun show(): String {
        HabitDoneAnimFragment().show2()
        return "AllHabitDoneAnim"
    }

    override fun key(): String {
        return "AllHabitDone"
    }

    override fun onResult(result: String) {
    }

    override fun getSettings(): PreferenceStore {
        return preferences
    }

    /**
     * Returns false no matter what is stored in the preference.
     */
    override suspend fun canShow(): Boolean {
        return false
    }

    override fun onData(data: Map<String, Any?>) {
        val habitData = data["habitData"]
        if (habitData != null && habitData is HabitItemData) {
            val habit = habitData
        }
    }
}
