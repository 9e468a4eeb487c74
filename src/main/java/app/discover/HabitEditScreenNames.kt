@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow

/* Names HabitEditScreen (HabitEditScreenKt.kt) calls in their compiled form. */

/** The sheet's rows (habitsFlow). */
val AddEditListViewModel.Value: StateFlow<List<AddEditListContentData>> get() = habitsFlow

/** Ticks every row ([selected]) or none. */
fun AddEditListViewModel.setEnabled(selected: Boolean) = setTaskAdapterList(habitsFlow.value.map { it.copy(isSelected = selected) })

object SizeKt {
    val FillWholeMaxSize: Modifier get() = Modifier.fillMaxSize()

    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

object BackgroundKt {
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}

object TextUnitHelpers {
    fun sp(value: Int): TextUnit = value.sp
}

internal val BoxScopeInstance.INSTANCE: BoxScopeInstance get() = this

internal fun BoxScopeInstance.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
