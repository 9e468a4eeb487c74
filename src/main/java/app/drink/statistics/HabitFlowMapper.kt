/*
 * Adapts values from upstream flows before passing them to one downstream collector, and the kind
 * fixed at construction chooses one of eight behaviours in emit. Some kinds turn the value into a
 * new one: a date check, an image size conversion, the payload of a DataStore state, or a list of
 * filter entries. Other kinds only filter, forwarding the value unchanged or dropping it. Each
 * emit call makes at most one downstream emission and keeps no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drink.statistics

import app.discover.TagFilter as NamedEntry
import app.discover.AllHabits as PrimaryEntry
import app.discover.UntaggedHabits as SecondaryEntry
import app.tags.SelectableOption as NamedRecord
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Collector shared by several flow operators; [kind] selects which
 * transformation is applied before a value is passed to [downstream].
 */
class HabitFlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts value to the type its kind expects, so a value of the wrong type throws
     * instead of being skipped, and any kind outside 0 to 6 takes the filter-list branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // LocalDate.now() reads the system clock, so the same date can give different results
            // on different days; a date exactly seven days ago plus one week equals today, is not
            // before it, and gives false.
            0 -> {
                // true when the date lies more than a week in the past
                downstream.emit((value as LocalDate).plusWeeks(1L).isBefore(LocalDate.now()))
            }
            // A date exactly two years back equals the cutoff, is not before it, and so gives
            // true.
            1 -> {
                // true when the date is not older than two years
                downstream.emit(!(value as LocalDate).isBefore(LocalDate.now().minusYears(2L)))
            }
            // Drops only null; every non-null value passes through unchanged.
            2 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            // Forwards only false and drops true; a null value fails the Boolean cast and throws.
            3 -> {
                if (!(value as Boolean)) {
                    downstream.emit(value)
                }
            }
            4 -> {
                // Converts a Compose Size into a Coil size, and emits nothing when either side is
                // too small.
                val packed = (value as androidx.compose.ui.geometry.Size).packedValue
                var size: coil.size.Size? = null
                // packed value of an unspecified size
                if (packed == 9205357640488583168L) {
                    size = coil.size.Size.ORIGINAL
                } else if (androidx.compose.ui.geometry.Size(packed).width >= 0.5 && androidx.compose.ui.geometry.Size(packed).height >= 0.5) {
                    val widthValue = androidx.compose.ui.geometry.Size(packed).width
                    // An infinite or NaN width becomes Dimension.Undefined instead of being converted.
                    val width: coil.size.Dimension = if (!widthValue.isInfinite() && !widthValue.isNaN()) {
                        coil.size.Dimension(androidx.compose.ui.geometry.Size(packed).width.roundToInt())
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    // The height follows the width rule: positive infinity passes the 0.5 check
                    // and then becomes Dimension.Undefined instead of a rounded pixel count.
                    val heightValue = androidx.compose.ui.geometry.Size(packed).height
                    val height: coil.size.Dimension = if (!heightValue.isInfinite() && !heightValue.isNaN()) {
                        coil.size.Dimension(androidx.compose.ui.geometry.Size(packed).height.roundToInt())
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    size = coil.size.Size(width, height)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            5 -> {
                // Converts Compose layout Constraints into a Coil size, using only the maximum
                // width and height.
                val packed = (value as androidx.compose.ui.unit.Constraints).value
                // decode the bit layout of the packed constraints
                val mode = (3L and packed).toInt()
                // Mode 0, 1, 2 and 3 give offset 0, 2, 3 and 5, so the width field read from bit
                // 33 is 13, 15, 16 or 18 bits wide and the height field the remaining 18, 16, 15
                // or 13 bits; for mode 2, (1 * 3) + (0 shl 1) = 3.
                val offset = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                val widthIsZero = (((packed shr 33).toInt() and ((1 shl (offset + 13)) - 1)) - 1) == 0
                val heightIsZero = ((((1 shl (18 - offset)) - 1) and (packed shr (offset + 46)).toInt()) - 1) == 0
                var size: coil.size.Size? = null
                // Both fields are compared as value minus one against zero, and a Coil size is
                // built only when neither comparison holds.
                if (!widthIsZero && !heightIsZero) {
                    // An unbounded maximum becomes Dimension.Undefined; otherwise the maximum in
                    // pixels is used, and minimum constraints play no part.
                    val width: coil.size.Dimension = if (androidx.compose.ui.unit.Constraints(packed).hasBoundedWidth) {
                        coil.size.Dimension(androidx.compose.ui.unit.Constraints(packed).maxWidth)
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    val height: coil.size.Dimension = if (androidx.compose.ui.unit.Constraints(packed).hasBoundedHeight) {
                        coil.size.Dimension(androidx.compose.ui.unit.Constraints(packed).maxHeight)
                    } else {
                        coil.size.Dimension.Undefined
                    }
                    size = coil.size.Size(width, height)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            6 -> {
                val state = value as androidx.datastore.core.State<*>
                // Only a Data state reaches downstream. A ReadException rethrows its stored
                // throwable, and any other state also throws.
                if (state is androidx.datastore.core.ReadException<*>) {
                    throw state.readException
                }
                if (state !is androidx.datastore.core.Data<*>) {
                    if (state is androidx.datastore.core.UnInitialized || state is androidx.datastore.core.Final<*>) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    // Reached only by a State subtype not named above, and it throws just as an
                    // exhaustive when with no matching branch would.
                    throw NoWhenBranchMatchedException()
                }
                // Emits the payload held by Data, not the State wrapper itself.
                downstream.emit(state.value)
            }
            else -> {
                // Builds a new list on every emission with the two fixed entries first, then one
                // named entry per record in input order; records A and B give PrimaryEntry,
                // SecondaryEntry, NamedEntry(A), NamedEntry(B), and an empty input still gives the
                // two fixed entries.
                val entries = ArrayList<Any>()
                entries.add(PrimaryEntry)
                entries.add(SecondaryEntry)
                entries.addAll((value as List<*>).map { NamedEntry((it as NamedRecord).name) })
                downstream.emit(entries)
            }
        }
    }
}
