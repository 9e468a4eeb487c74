/*
 * Tests a value against a filter condition, comparing as integers when mode is 0 and as
 * lower-cased strings otherwise. convert turns a raw value into the matching type, Int or String.
 * An operator the current mode does not support yields false rather than an error.
 */
package filter

import android.text.TextUtils
import tasks.FilterOperator
import tasks.Pair2
import java.util.Locale

class ValueFilter(private val owner: ChatSession, private val mode: Int) : Filter {
    override fun matches(o: Any?, h: Pair2): Boolean {
        return if (mode == 0) {
            // A null value compares as 0, so null GREATER 0 is false and null LESS_EQUAL 0 is
            // true; a non-Int value or a non-Int h.value throws ClassCastException.
            val nullTolerantInt = (o as Int?) ?: 0
            when (h.operator) {
                FilterOperator.EQUAL -> {
                    val used = h.value as Int
                    nullTolerantInt == used
                }

                FilterOperator.NOT_EQUAL -> {
                    val used = h.value as Int
                    nullTolerantInt != used
                }

                FilterOperator.GREATER -> {
                    val used = h.value as Int
                    nullTolerantInt > used
                }

                FilterOperator.GREATER_EQUAL -> {
                    val used = h.value as Int
                    nullTolerantInt >= used
                }

                FilterOperator.LESS -> {
                    val used = h.value as Int
                    nullTolerantInt < used
                }

                FilterOperator.LESS_EQUAL -> {
                    val used = h.value as Int
                    nullTolerantInt <= used
                }

                else -> {
                    // IN and NOT_IN end up here in integer mode and always fail.
                    false
                }
            }
        } else {
            // Both sides are lower-cased with the default locale, so "Abc" EQUAL "aBC" matches;
            // null becomes the empty string.
            val valueStr = ((o as String?) ?: "").lowercase(Locale.getDefault())
            when (h.operator) {
                FilterOperator.EQUAL -> TextUtils.equals((h.value as String).lowercase(Locale.getDefault()), valueStr)
                FilterOperator.NOT_EQUAL -> !TextUtils.equals((h.value as String).lowercase(Locale.getDefault()), valueStr)
                // h.value must be a List of String; an empty list makes IN false and NOT_IN true.
                FilterOperator.IN -> (h.value as List<String>).any {
                    TextUtils.equals(
                        valueStr,
                        it.lowercase(Locale.getDefault()),
                    )
                }
                FilterOperator.NOT_IN -> (h.value as List<String>).none {
                    TextUtils.equals(
                        valueStr,
                        it.lowercase(Locale.getDefault()),
                    )
                }
                else -> {
                    // Ordering operators such as GREATER are not supported for strings.
                    false
                }
            }
        }
    }

    override fun convert(o: Any?): Any? {
        return if (mode == 0) {
            // Parses through toString, so "42" and 42 both give 42, while "4.2" throws
            // NumberFormatException.
            if (o == null) null else o.toString().toInt()
        } else {
            // Non-String input throws ClassCastException.
            o as String?
        }
    }
}
