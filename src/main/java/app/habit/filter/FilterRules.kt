package app.habit.filter

/** Completion filter: every habit. */
object AnytimeCompletionRule : CompletionRule()

/** Completion filter: habits done once. */
object DoItOnceCompletionRule : CompletionRule()

/** Completion filter: habits that repeat. */
object RepeatingCompletionRule : CompletionRule()

/** Tracking filter: every habit. */
object UnconditionalRule : ToggleHabitRule()

/** Tracking filter: expired habits. */
object TrackedRule : ToggleHabitRule()

/** Tracking filter: habits not yet expired. */
object UntrackedRule : ToggleHabitRule()

/** Repeat filter: every habit. */
object AlwaysRule : RepeatingHabitRule()

/** Repeat filter: habits scheduled today. */
object WeekdayRule : RepeatingHabitRule()

/** Repeat filter: habits whose next day falls within a week. */
object WeeklyDeadlineRule : RepeatingHabitRule()

/** Repeat filter: habits whose next day falls within a month. */
object MonthlyDeadlineRule : RepeatingHabitRule()
