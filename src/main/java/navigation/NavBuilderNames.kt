package navigation

import androidx.lifecycle.ViewModel

/** The view model a screen's factory creates for the habit actions it maps. */
class HabitActionMapper : ViewModel()
