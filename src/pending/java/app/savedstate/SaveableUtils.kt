/*
 * Helpers for state that survives recreation through the registry found in LocalSaveableRegistry.
 * rememberSaveableImpl keys a value by its position in the composition, restores it once, and
 * keeps a holder that the registry can read when saving. unsupportedTypeMessage builds the error
 * raised when a saved value fails the registry's type check.
 */
package app.savedstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import app.functions.FunctionWrapper
import app.saver.Then
import app.text.SaveLambda
import app.transform.RestoreLambda

object SaveableUtils {

 val AnySaver = Then(22, SaveLambda(29, 0.toByte()), RestoreLambda(8))

 fun unsupportedTypeMessage(value: Any?): String {
  return "$value cannot be saved using the current SaveableStateRegistry." + " The default implementation only supports types which can be stored" + " inside the Bundle. Please consider implementing a custom Saver for this class" + " and pass it to rememberSaveable()."
 }

 fun saverOf(save: Function2<Any?, Any?, Any?>, restore: (Any) -> Any?): Then {
  return Then(22, FunctionWrapper(1, save), restore)
 }

 @Composable
 fun rememberSaver(): HabitRecordItem {
  // The holder is restored through HabitRecordItem.saver, or starts with an empty map. Its parent
  // registry is reassigned on every composition so it follows the current local.
  val holder = rememberSaveable2(stateSaver = HabitRecordItem.saver) { HabitRecordItem(mutableMapOf()) } as HabitRecordItem
  holder.parentRegistry = LocalSaveableRegistry.current
  return holder
 }

 @Composable
 fun rememberSaveable2(vararg inputs: Any?, stateSaver: StateSaver, init: () -> Any?): Any? {
  return rememberSaveableImpl(*inputs, stateSaver = stateSaver, init = init)
 }

 @Composable
 fun rememberSaveableImpl(vararg inputs: Any?, stateSaver: StateSaver, init: () -> Any?): Any? {

  // This is a position-based key in base 36, for example hash 12345 becomes "9ix", so the same
  // call site finds its own restored value.
  val key = currentCompositeKeyHashCode.toString(36)
  val registry = LocalSaveableRegistry.current
  val holder = remember {
   // This runs only on the first composition. takeRestored consumes the entry, so a later
   // composition cannot restore it again.
   val restored = registry?.takeRestored(key)?.let { stateSaver.restore(it) }
   RememberSaveableHolder(stateSaver, registry, key, restored ?: init(), inputs)
  }
  // The stored value is only reused while the inputs stay the same
  val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
  // Updating inside SideEffect means the holder only receives values from compositions that were
  // actually applied.
  SideEffect {
   holder.update(stateSaver, registry, key, value, inputs)
  }
  return value

 }


}
