package page

import app.habit.filter.CompletionRule
import app.habit.filter.RepeatingHabitRule
import app.habit.filter.ToggleHabitRule

// The habit list holds at most one filter of each family (MultiStepCoroutine kind 16), and the
// "everything" filter of a family is not kept.

/** Matches the filters of [target]'s family (kind 26 of the compiled predicate). */
class PageMatcher(private val target: Any?, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(filter: Any?): Boolean = family(filter) == family(target)

    private fun family(filter: Any?): Int = when (filter) {
        is CompletionRule -> 0
        is RepeatingHabitRule -> 1
        is ToggleHabitRule -> 2
        else -> -1
    }
}
