/*
 * Handles a click on an icon. It logs an "Icon_Clicked" analytics event, adds the icon name as a
 * custom tag on the view model, and then runs the caller's onClick. The argument order picks kind:
 * name first gives kind 1, which logs the name under "Name". View model first gives kind 0, which
 * logs no parameters.
 */
package alarm.schedule.edit

import analytics.AnalyticsHelper
import app.routine.edit.RoutineEditViewModel

class IconClickHandler private constructor(
    val kind: Int,
    val iconName: String,
    val viewModel: RoutineEditViewModel,
    val onClick: () -> Unit
) : () -> Unit {
    constructor(
        iconName: String,
        viewModel: RoutineEditViewModel,
        onClick: () -> Unit
    ) : this(1, iconName, viewModel, onClick)

    constructor(
        viewModel: RoutineEditViewModel,
        iconName: String,
        onClick: () -> Unit
    ) : this(0, iconName, viewModel, onClick)

    override fun invoke() {
        when (kind) {
            0 -> {
                val x = "event: "
                val p = "Icon_Clicked"
                AnalyticsHelper.logEvent(p, null)
                viewModel.addCustomTag(iconName)
                // onClick runs last, so the caller sees the tag already added.
                onClick()
            }
            else -> {
                var x = "event: "
                var p = "Icon_Clicked"
                var map = mapOf("Name" to iconName)
                AnalyticsHelper.logEvent(p, map)
                viewModel.addCustomTag(iconName)
                onClick()
            }
        }
    }
}
