package navigation

import androidx.lifecycle.ViewModel

/** The enter/exit animation builder of NavOptions (anim { enter = ...; exit = ... }). */
typealias AnimationScope = androidx.navigation.AnimBuilder

/** The popUpTo builder of NavOptions (popUpTo(route) { inclusive = true }). */
typealias CalendarHost = androidx.navigation.PopUpToBuilder

/** The view model a screen's factory creates for the habit actions it maps. */
class HabitActionMapper : ViewModel()
