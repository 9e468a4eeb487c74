/*
 * Packs several unrelated two-argument lambdas into one class, all reading or writing a single
 * captured MutableState. kind picks the lambda and fixes the argument types, so a wrong pairing
 * fails with ClassCastException. Kind 0 and the default write to the state and return Unit, while
 * the rest only read it and return a Boolean or a String.
 */
package app.drink.statistics

import androidx.compose.runtime.MutableState
import alarm.habit.edit.ContentItem
import alarm.habit.edit.ToggleState
import app.period.ChallengeItemData
import ui.lazylist.ItemPosition
import app.ui5.findItem
import app.util.matchesText
import java.time.LocalDate

/**
 * Two-argument callback over one captured state; [kind] selects the behaviour.
 */
class SelectionCallback(
    val kind: Int,
    val state: MutableState<Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val index = p1 as Int
                // A false second argument leaves the stored index as it was, since nothing clears
                // it here.
                if (p2 as Boolean) {
                    this.state.value = index
                }
                Unit
            }
            1 -> {
                val from = p1 as ItemPosition
                val to = p2 as ItemPosition
                val items = this.state.value as List<*>
                // A null from findItem at either index makes the answer false, and the second
                // lookup is skipped when the first is null.
                val fromItem: ContentItem? = findItem(from.index, items)
                // Only items of the same toggle kind may be swapped.
                fromItem != null && findItem(to.index, items).let { toItem ->
                    toItem != null && fromItem is ToggleState && toItem is ToggleState
                }
            }
            2 -> {
                // p1 is ignored, and p2 is checked against the text held in the state.
                matchesText(p2 as String, this.state.value as String)
            }
            3 -> {
                matchesText(p2 as String, this.state.value as String)
            }
            4 -> {
                // The key joins the challenge id, the position and the state as an Int, which
                // truncates: id 7, index 2 and a state of 3.9 give "7_2_3".
                val index = p1 as Int
                val item = p2 as ChallengeItemData
                "${item.challenge.id}_${index}_${(this.state.value as Number).toInt()}"
            }
            else -> {
                val checked = p1 as Boolean
                val date = p2 as LocalDate
                if (checked) {
                    this.state.value = date
                }
                Unit
            }
        }
    }
}
