/*
 * Composes the notification settings page through a two-argument function object: invoke takes a
 * composer and a changed-flags int, and when kind is 7 it casts target to the settings fragment
 * and renders the settings screen from the fragment's items. Three objects are kept in composer
 * slots in a fixed order: the startup effect, the setting-change callback and the back callback.
 * Each one is rebuilt only when the fragment instance changes or its slot is still empty. For any
 * other kind, invoke composes nothing and returns Unit.
 */
package app.click

import androidx.compose.ui.Modifier
import app.brinotor.MultiCaseFunction0 as TargetCallback
import R.DispatchFunction as SettingChangeCallback
import life.enerjoy.alarm.notifaction.NotificationSettingsFragment
import notifyeffects.NotificationEffect
import runtime.Composables as RuntimeKit
import runtime.shouldExecute
import settingsui.SettingsScreen
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    target: Any?,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    // The middle argument is not used; only the last one selects the kind.
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)


    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        val root = Modifier
        val empty = Composer.Empty
        when (kind) {
            7 -> {
                val fragment = target as NotificationSettingsFragment
                val composer = first as Composer
                val changed = second as Int
                // Example: changed = 2 passes 0 and false, and changed = 3 passes 1 and true. When
                // shouldExecute returns false, skipToGroupEnd keeps what the previous composition
                // emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val effectChanged = composer.changedInstance(fragment)
                    // Each rememberedValue call reads the next slot, so the three remember steps
                    // must run in this order on every pass.
                    var settingsEffect = composer.rememberedValue()
                    if (effectChanged || settingsEffect === empty) {
                        settingsEffect = NotificationEffect(fragment, null, 0)
                        composer.updateRememberedValue(settingsEffect)
                    }
                    RuntimeKit.launchedEffect(Unit, settingsEffect as Function2<Any?, Any?, Any?>, composer)
                    val settingsState = fragment.items
                    val toggleChanged = composer.changedInstance(fragment)
                    var onSettingChangedSlot = composer.rememberedValue()
                    if (toggleChanged || onSettingChangedSlot === empty) {
                        onSettingChangedSlot = SettingChangeCallback(fragment)
                        composer.updateRememberedValue(onSettingChangedSlot)
                    }
                    val onSettingChanged = onSettingChangedSlot as Function1<Any?, Unit>
                    val backChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = TargetCallback(fragment, 20)
                        composer.updateRememberedValue(onBack)
                    }
                    SettingsScreen.render(null, settingsState, life.enerjoy.alarm.R.string.settings_notification, onSettingChanged, onBack as Function0<Unit>, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
