/*
 * Draws one row of the icon picker: up to five icon buttons read from a name list starting at
 * startIndex, with fixed-width spacers between them. Kind 0 reads the names from a classification
 * group and builds handlers with IconClickHandler's name-first constructor, which logs the name.
 * Other kinds cast items to a string list and use the view-model-first constructor. For each name,
 * the button gets its URL and small-icon path from HabitRoutineRepository and its colour from the
 * theme state. It is marked selected when the name equals selectedName.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.IconData
import theme.ColorScheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.habit3.HabitRoutineRepository
import app.routine.edit.RoutineEditViewModel
import app.ui.dimens.scaledDp
import java.util.ArrayList

/**
 * One row of up to five icons, starting at [startIndex] in [items].
 * [kind] 0 reads the icons of a classification group, any other value a plain list of names.
 */
class IconRowItems(
    val startIndex: Int,
    val items: Any,
    val viewModel: RoutineEditViewModel,
    val onSelect: () -> Unit,
    val themeState: State<ColorScheme>,
    val selectedName: State<String>,
    val kind: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        when (kind) {
            0 -> {
                val group = items as IconData.ClassificationData
                Row(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .padding(horizontal = scaledDp(20, 375f))
                ) {
                    // Offsets 0..4 cover five slots. For example, startIndex 10 in a group of 12
                    // draws indices 10 and 11, and the loop stops at offset 2.
                    for (n in 0..4) {
                        val itemInGroupIndex = startIndex+n
                        // break leaves the whole row once the index passes the last element, so a
                        // short final row simply ends early.
                        val item = if (itemInGroupIndex > group.list.size -1) {
                            break
                        } else {
                            group.list[itemInGroupIndex]
                        }
                        var color = themeState.value.color
                        var selected = selectedName.value == item
                        val url = HabitRoutineRepository.getIconUrl(item)
                        val fileName = HabitRoutineRepository.getSmallIconPath(item)
                        // Keyed on the name, so each icon keeps its handler across recompositions
                        // until the name, view model or callback changes.
                        val click = remember(item, viewModel, onSelect) {
                            IconClickHandler(item, viewModel, onSelect)
                        }
                        IconButton(color, click, selected, fileName, url)
                        // Every icon except the fifth is followed by a spacer. A two-icon row
                        // therefore lays out icon, spacer, icon, spacer.
                        if (n != 4) {
                            Spacer(modifier = Modifier.width(scaledDp(14, 375f)))
                        }
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = this.items as ArrayList<String>
                Row(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .padding(horizontal = scaledDp(20, 375f))
                ) {
                    for (n in 0..4)
                    {
                        val item = if (startIndex+n > items.size -1) {
                            break
                        } else {
                            items[startIndex+n]
                        }
                        var color = themeState.value.color
                        var selected = selectedName.value == item
                        val url = HabitRoutineRepository.getIconUrl(item)
                        val fileName = HabitRoutineRepository.getSmallIconPath(item)
                        // Same handler setup as kind 0, but through the view-model-first
                        // constructor, so the logged event carries no name.
                        val click = remember(viewModel, item, onSelect) {
                            IconClickHandler(viewModel, item, onSelect)
                        }

                        IconButton(color, click, selected, fileName, url)
                        if (n != 4) {
                            Spacer(modifier = Modifier.width(scaledDp(14, 375f)))
                        }
                    }
                }
            }
        }
    }
}
