/*
 * Runs one list operation, chosen by kind, on its argument and the captured items. Kinds 0, 2 and
 * 4 place the captured placeables in a PlaceScope, and kind 1 declares the items in a ListScope.
 * Kind 3 fires each ScrollTarget whose range holds a given index, and other kinds append a String
 * to the list.
 */
package schedule.sync

import app.home.ListLambda
import app.routine.detail.ScrollTarget
import checks.Preconditions
import compose.ComposableLambdaHolder
import geometry.OffsetValue
import layout.PlaceScope
import layout.PlaceableItem
import lazylist.ListScope
import app.actions.DiscoverItemContent

/**
 * Functional object for list item operations
 */
class ListItemAction(val kind: Int, val items: ArrayList<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val h = p1
        when (kind) {
            0 -> {
                val lines = h as PlaceScope
                val lineCount = items.size
                var i = 0
                while (i < lineCount) {
                    val line = items[i] as LineInfo
                    val placeables = line.placeables
                    val reverse = line.reverse
                    val itemCount = placeables.size
                    // Every line must be positioned first, and a mainAxisOffset of Int.MIN_VALUE
                    // marks an unpositioned line and fails the precondition.
                    if (line.mainAxisOffset == Int.MIN_VALUE) Preconditions.fail("position() should be called first")
                    var index = 0
                    while (index < itemCount) {
                        val placeable = placeables[index] as PlaceableItem
                        val offsets = line.placeableOffsets
                        // Offsets hold x,y pairs, so item 3 reads entries 6 and 7. The mask keeps
                        // a negative y such as -3 in the low half as 0xFFFFFFFD, so it cannot
                        // sign-extend over x.
                        val offsetIndex = index * 2
                        // x in the high 32 bits, y in the low 32 bits
                        val packedPosition = (offsets[offsetIndex].toLong() shl 32) or
                            (offsets[offsetIndex + 1].toLong() and 4294967295L)
                        val placementOffset = OffsetValue.plus(packedPosition, line.visualOffset)
                        // Lines marked reverse are placed with a layer, and other lines are placed
                        // without one.
                        if (reverse) {
                            PlaceScope.placeRelativeWithLayer(lines, placeable, placementOffset)
                        } else {
                            PlaceScope.placeRelative(lines, placeable, placementOffset)
                        }
                        index++
                    }
                    i++
                }
            }

            1 -> {
                val pickerState = h as ListScope
                val pickerItem = items.size
                pickerState.items(pickerItem, null, ListLambda(6, items), ComposableLambdaHolder(
                    2039820996, true, DiscoverItemContent(items, items, 2)
                ))
            }

            2 -> {
                val lines = h as PlaceScope
                val lineCount = items.size
                var i = 0
                while (i < lineCount) {
                    val line = items[i] as PlaceableItem
                    // Places each item at the origin without a layer, and kind 4 below does the
                    // same with a layer.
                    PlaceScope.place(lines, line, 0, 0)
                    i++
                }
            }

            3 -> {
                val scrollIndex = h as Int
                val targetCount = items.size
                var i = 0
                while (i < targetCount) {
                    val item = items[i]
                    i++
                    val target = item as ScrollTarget
                    val currentIndex = scrollIndex
                    // The range is inclusive at both ends, so index 5 fires targets 3..5 and 5..9
                    // but not 6..9. Every matching target runs, in list order.
                    if (currentIndex in target.start..target.end) {
                        target.action()
                    }
                }
            }

            4 -> {
                val modifier = h as PlaceScope
                val count = items.size
                var i = 0
                while (i < count) {
                    PlaceScope.placeWithLayer(modifier, items[i] as PlaceableItem, 0, 0)
                    i++
                }
            }

            else -> {
                // The argument must be a String, and appending it to the captured list changes
                // items for later calls.
                val gesture = h as String
                items.add(gesture)
            }
        }
        return Unit
    }
}
