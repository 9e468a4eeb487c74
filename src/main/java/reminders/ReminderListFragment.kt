package reminders

/** The reminder list screen. */
open class ReminderListFragment : androidx.fragment.app.Fragment()
