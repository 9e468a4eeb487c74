/*
 * Callback for item position data that ignores every value passed.
 */
package alarm.habit.edit

import app.gallery.ItemPositionData

object NoOpConsumer : Function1<ItemPositionData, Unit> {
    override fun invoke(it: ItemPositionData) = Unit
}
