/*
 * Draws one section heading for EditGoalUnitDialog through owner.Title. Kind 0 uses
 * available_options and any other kind uses recently_used, both passing 6 and null.
 */
package app.alarm.edit

import kotlin.Unit

class HelperSectionItem(
    val owner: EditGoalUnitDialog,
    val kind: Int
) : xb.c_2 {

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as n0.s_2
        val flags = p3 as Int
        when (kind) {
            0 -> {
                // The value is false only when the 0x11 bits of flags equal exactly 0x10.
                val sectionTitleChanged = flags and 0x11 != 0x10
                if (composer.S( flags and 1, sectionTitleChanged)) {
                    owner.Title(R.string.available_options, 6, null, composer)
                } else {
                    composer.V()
                }
                return Unit
            }

            else -> {
                val sectionTitleChanged = flags and 0x11 != 0x10
                if (composer.S( flags and 1, sectionTitleChanged)) {
                    owner.Title(R.string.recently_used, 6, null, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
