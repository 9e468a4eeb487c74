/*
 * Renders one unit option row for EditGoalUnitDialog. Kind 0 places it in the UnitSelection group,
 * and any other kind places it in the Recently group. Both branches mark selectedOption's current
 * GoalCountUnit as selected and pass a UnitCallback wrapping onSelect, kept in a slot read through
 * P and written through n0.
 */
package app.alarm.edit

import kotlin.Unit

class HelperOptionsItem(
    val owner: EditGoalUnitDialog,
    val goalState: GoalCountUnit,
    val onSelect: SelectionHandler,
    val selectedOption: app.core2.Z_2,
    val kind: Int
) : xb.c_2 {

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any {
        val previous = onSelect
        return when (kind) {
            0 -> {
                val composer = p2 as n0.s_2
                val flags = p3 as Int
                // The second argument is false only when the 0x11 bits of flags equal exactly
                // 0x10; for example, 0x10 gives false and 0x11 gives true.
                if (composer.S( flags and 1, flags and 0x11 != 0x10)) {
                    val selectedValue = selectedOption.value as GoalCountUnit
                    val changed = composer.h(previous)
                    var callback = composer.P()
                    // The callback is rebuilt when h reports true or P returns n0.m_2.a; otherwise
                    // the stored one is reused.
                    if (changed || callback === n0.m_2.a) {
                        callback = UnitCallback(previous, 1)
                        composer.n0(callback)
                    }
                    owner.UnitOption(
                        goalState,
                        GoalCountUnitGroup.UnitSelection,
                        selectedValue,
                        null,
                        callback as Function2<Any?, Any?, Unit>,
                        composer,
                        0x30
                    )
                } else {
                    composer.V()
                }
                Unit
            }

            else -> {
                val composer = p2 as n0.s_2
                val flags = p3 as Int
                if (composer.S( flags and 1, flags and 0x11 != 0x10)) {
                    val selectedValue = selectedOption.value as GoalCountUnit
                    val changed = composer.h(previous)
                    var callback = composer.P()
                    if (changed || callback === n0.m_2.a) {
                        // This branch builds the callback with 0, where kind 0 uses 1.
                        callback = UnitCallback(previous, 0)
                        composer.n0(callback)
                    }
                    owner.UnitOption(
                        goalState,
                        GoalCountUnitGroup.Recently,
                        selectedValue,
                        null,
                        callback as Function2<Any?, Any?, Unit>,
                        composer,
                        0x30
                    )
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
