/*
 * Pairs one suggested habit with whether its row is selected for adding.
 */
package app.discover

import app.habit.task.MemoryHabitData

data class AddEditListContentData(
  val memoryHabitData: MemoryHabitData,
  @JvmField
  val isSelected: Boolean
)
