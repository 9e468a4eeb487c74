@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.discover

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* Names HabitEditScreen (HabitEditScreenKt.kt) calls in their compiled form. */

/** Ticks every row ([selected]) or none. */
fun AddEditListViewModel.setEnabled(selected: Boolean) = setTaskAdapterList(habitsFlow.value.map { it.copy(isSelected = selected) })

internal fun BoxScopeInstance.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
