/*
 * Runs one of two jobs chosen by kind. Kinds 0 and 1 return a repeat summary for the given
 * RepeatConfig and LocalDate, with kind == 1 as the flag. Other kinds copy entries from prefs into
 * a writer taken from date, skipping keys that date already holds, and return what w.h() returns.
 */
package app.routine.edit

import app.alarm.edit.HabitHelperSettings
import p2.e_2
import r2.c_2
import r2.f_2
import alarm.schedule.repeat.RepeatConfig
import app.support2.d_2
import java.time.LocalDate

class PreferencesReadCoroutine(
    private val kind: Int,
    private val prefs: Any,
    private val date: Any,
) {
    suspend fun run(): Any {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0, 1 -> HabitHelperSettings.formatRepeatSummary(
                prefs as RepeatConfig, date as LocalDate, kind == 1,
            )

            else -> {
                val s = prefs as e_2
                val buf = date as c_2
                // keys already present in the store are not copied again
                val excluded = buf.a().keys.map { it.a }
                val entries = LinkedHashMap<String, Any?>()
                for ((k, v) in s.a.all) {
                    // The entry is kept when s.b is null or contains the key, so a non-null b
                    // limits which keys are copied.
                    if (!(s.b?.contains(k) ?: true)) continue
                    // Sets are copied into a new set before being stored.
                    entries[k] = if (v is Set<*>) v.toSet() else v
                }
                val restorable = entries.filterKeys { it !in excluded }
                val w = buf.g()
                for ((k, v) in restorable) {
                    // Values of any other type, null included, match no branch and are not
                    // written.
                    when (v) {
                        is Boolean -> w.f(f_2(k), v)
                        is Int -> w.f(f_2(k), v)
                        is Long -> w.f(f_2(k), v)
                        is Float -> w.f(f_2(k), v)
                        is String -> w.f(f_2(k), v)
                        is Set<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            w.f(d_2.C(k), v as Set<String>)
                        }
                    }
                }
                w.h()
            }
        }
    }
}
