// More of class R.DispatchFunction (src/main/java/R/DispatchFunction.kt): the kinds whose hosts and names are not in
// the build yet (the built file holds kind 27, the notification settings rows' click, and kind 28/else). Move each
// branch back into the class's when (kind) with its callers.
package R

import android.webkit.WebView
import animation.CurveBuilder
import animation.Specs
import builders.Builder
import config.ConfigResult
import easing.AppEasing
import entries.EntryKey
import entries.ListEntry
import kotlin.collections.I_2
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.push.db.RoomPush
import pager.ListLambda
import pager.PageState
import results.Outcome
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sqlite.Connection
import transition.TransitionScope
import transition.Transitions
import units.Density
import units.PixelOffset

/**
 * Dispatches the same way as the built class: the kind fixed at construction selects one branch,
 * which first casts p1 to the type it needs, so a wrong or null argument throws before any side
 * effect.
 */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The Int cast only checks the argument's type; the branch always returns null.
            0 -> {
                p1 as Int
                null
            }

            // Kinds 1 and 10 only check that p1 is a ConfigResult and return Unit.
            1 -> {
                p1 as ConfigResult
                Unit
            }

            // Expects a list of at least two numbers; Number.toInt truncates, so [3, 1.9] gives
            // LayoutHolder(3, 1), and a shorter list throws.
            2 -> {
                val list = p1 as List<*>
                val companion = LayoutHolder.Companion
                val index = (list[0] as Number).toInt()
                val type = (list[1] as Number).toInt()
                LayoutHolder(index, type)
            }

            // Only the Int type check touches p1; the result is I_2.a whatever the value.
            3 -> {
                p1 as Int
                I_2.a
            }

            // Returns -1 for every Int argument.
            4 -> {
                p1 as Int
                val companion = ItemDefaults.Companion
                -1
            }

            // Sets duration 8000 and seven points whose two coordinates both rise from 0 to 1 in
            // order, so no later point goes back; the fifth point, for example, pairs 0.5 with
            // 0.625.
            5 -> {
                val curve = p1 as CurveBuilder
                curve.duration = 8000
                curve.point(0.0f, 0.0f)
                curve.point(0.08f, 0.25f)
                curve.point(0.25f, 0.375f)
                curve.point(0.36f, 0.425f)
                curve.point(0.5f, 0.625f)
                curve.point(0.82f, 0.95f)
                curve.point(1.0f, 1.0f)
                Unit
            }

            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            6 -> {
                val value = p1 as Int
                value / 2
            }

            // Type-checks a Boolean and returns Unit; kinds 19 and 21 do the same for Builder and
            // Outcome.
            7 -> {
                p1 as Boolean
                Unit
            }

            // Changes the given view's settings in place: JavaScript on, scripts allowed to open
            // windows without a user action, and DOM storage on. The branch returns Unit.
            8 -> {
                val webView = p1 as WebView
                val companion = FeedbackWebActivity.Companion
                webView.settings.javaScriptEnabled = true
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.domStorageEnabled = true
                Unit
            }

            // Unlike kind 2, these casts are exact, so a Long page index or a Double offset
            // throws; the whole list is also passed to ListLambda with 0.
            9 -> {
                val list = p1 as List<*>
                val companion = PageState.Companion
                val currentPage = list[0] as Int
                val pageOffset = list[1] as Float
                PageState(currentPage, pageOffset, ListLambda(0, list))
            }

            10 -> {
                p1 as ConfigResult
                Unit
            }

            // Kinds 11 and 13 build the same enter transition, and kinds 12 and 14 the matching
            // exit, each from a timed spec of 800 with the app easing curve; the scope argument is
            // only type-checked.
            11 -> {
                p1 as TransitionScope
                Transitions.enter(Specs.timed(800, 2, AppEasing.curve), 2)
            }

            12 -> {
                p1 as TransitionScope
                Transitions.exit(Specs.timed(800, 2, AppEasing.curve), 2)
            }

            13 -> {
                p1 as TransitionScope
                Transitions.enter(Specs.timed(800, 2, AppEasing.curve), 2)
            }

            14 -> {
                p1 as TransitionScope
                Transitions.exit(Specs.timed(800, 2, AppEasing.curve), 2)
            }

            // Clears isRegistered on every row of push in one statement; the finally block closes
            // the statement even when step or the call after it throws.
            15 -> {
                val connection = p1 as Connection
                val _stmt = connection.prepare("UPDATE push SET isRegistered = 0")
                try {
                    _stmt.step()
                    com.bumptech.glide.e_2.K(connection)
                } finally {
                    _stmt.close()
                }
            }

            // Loads only the rows whose isRegistered is 0 and maps each to a RoomPush. Kind 17
            // repeats this mapping word for word, so a change to the push columns or the RoomPush
            // constructor must be made in both.
            16 -> {
                val connection = p1 as Connection
                val statement = connection.prepare("SELECT * FROM push WHERE isRegistered = 0")
                try {
                    // Each column position is looked up by name once, before the loop, and reused
                    // for every row, so the mapping does not depend on the column order in the
                    // table.
                    val _columnIndexOfId: Int = com.bumptech.glide.f_2.C(statement, "id")
                    val _columnIndexOfRelatedId: Int = com.bumptech.glide.f_2.C(statement, "relatedId")
                    val _columnIndexOfDailyStartTime: Int = com.bumptech.glide.f_2.C(statement, "dailyStartTime")
                    val _columnIndexOfDailyEndTime: Int = com.bumptech.glide.f_2.C(statement, "dailyEndTime")
                    val _columnIndexOfDailyInterval: Int = com.bumptech.glide.f_2.C(statement, "dailyInterval")
                    val _columnIndexOfStartDate: Int = com.bumptech.glide.f_2.C(statement, "startDate")
                    val _columnIndexOfEndDate: Int = com.bumptech.glide.f_2.C(statement, "endDate")
                    val _columnIndexOfRepeatUnit: Int = com.bumptech.glide.f_2.C(statement, "repeatUnit")
                    val _columnIndexOfIntervalValue: Int = com.bumptech.glide.f_2.C(statement, "intervalValue")
                    val _columnIndexOfRepeatValues: Int = com.bumptech.glide.f_2.C(statement, "repeatValues")
                    val _columnIndexOfType: Int = com.bumptech.glide.f_2.C(statement, "type")
                    val _columnIndexOfIsRegistered: Int = com.bumptech.glide.f_2.C(statement, "isRegistered")
                    val _columnIndexOfToBeRemove: Int = com.bumptech.glide.f_2.C(statement, "toBeRemove")
                    val _columnIndexOfIsRemote: Int = com.bumptech.glide.f_2.C(statement, "isRemote")
                    val _result: MutableList<RoomPush> = ArrayList()
                    // step moves forward one row per call and returns false after the last, so an
                    // empty result gives an empty list.
                    while (statement.step()) {
                        val _item: RoomPush
                        val _tmpId: Int
                        // toInt keeps only the low 32 bits of the stored long, so values outside
                        // the Int range wrap.
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpRelatedId: String
                        _tmpRelatedId = statement.getText(_columnIndexOfRelatedId)
                        val _tmpDailyStartTime: Int
                        _tmpDailyStartTime = statement.getLong(_columnIndexOfDailyStartTime).toInt()
                        val _tmpDailyEndTime: Int
                        _tmpDailyEndTime = statement.getLong(_columnIndexOfDailyEndTime).toInt()
                        val _tmpDailyInterval: Int
                        _tmpDailyInterval = statement.getLong(_columnIndexOfDailyInterval).toInt()
                        val _tmpStartDate: Int
                        _tmpStartDate = statement.getLong(_columnIndexOfStartDate).toInt()
                        val _tmpEndDate: Int
                        _tmpEndDate = statement.getLong(_columnIndexOfEndDate).toInt()
                        val _tmpRepeatUnit: String
                        _tmpRepeatUnit = statement.getText(_columnIndexOfRepeatUnit)
                        val _tmpIntervalValue: Int
                        _tmpIntervalValue = statement.getLong(_columnIndexOfIntervalValue).toInt()
                        val _tmpRepeatValues: String
                        _tmpRepeatValues = statement.getText(_columnIndexOfRepeatValues)
                        val _tmpType: String
                        _tmpType = statement.getText(_columnIndexOfType)
                        val _tmpIsRegistered: Boolean
                        // Any nonzero stored value reads as true, for example 2; only 0 gives
                        // false.
                        _tmpIsRegistered = statement.getLong(_columnIndexOfIsRegistered).toInt() != 0
                        val _tmpToBeRemove: Boolean
                        _tmpToBeRemove = statement.getLong(_columnIndexOfToBeRemove).toInt() != 0
                        val _tmpIsRemote: Boolean
                        _tmpIsRemote = statement.getLong(_columnIndexOfIsRemote).toInt() != 0
                        // Arguments are passed by position, so they must stay in the RoomPush
                        // constructor's parameter order.
                        _item =
                            RoomPush(_tmpId, _tmpRelatedId, _tmpDailyStartTime, _tmpDailyEndTime, _tmpDailyInterval, _tmpStartDate, _tmpEndDate, _tmpRepeatUnit, _tmpIntervalValue, _tmpRepeatValues, _tmpType, _tmpIsRegistered, _tmpToBeRemove, _tmpIsRemote)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs whether the loop finishes or a read throws, so the statement is always
                    // released.
                    statement.close()
                }
            }

            17 -> {
                val connection = p1 as Connection
                // Uses the same mapping as kind 16 without the WHERE clause, so every push row is
                // returned whatever its isRegistered value.
                val statement = connection.prepare("SELECT * FROM push")
                try {
                    val _columnIndexOfId: Int = com.bumptech.glide.f_2.C(statement, "id")
                    val _columnIndexOfRelatedId: Int = com.bumptech.glide.f_2.C(statement, "relatedId")
                    val _columnIndexOfDailyStartTime: Int = com.bumptech.glide.f_2.C(statement, "dailyStartTime")
                    val _columnIndexOfDailyEndTime: Int = com.bumptech.glide.f_2.C(statement, "dailyEndTime")
                    val _columnIndexOfDailyInterval: Int = com.bumptech.glide.f_2.C(statement, "dailyInterval")
                    val _columnIndexOfStartDate: Int = com.bumptech.glide.f_2.C(statement, "startDate")
                    val _columnIndexOfEndDate: Int = com.bumptech.glide.f_2.C(statement, "endDate")
                    val _columnIndexOfRepeatUnit: Int = com.bumptech.glide.f_2.C(statement, "repeatUnit")
                    val _columnIndexOfIntervalValue: Int = com.bumptech.glide.f_2.C(statement, "intervalValue")
                    val _columnIndexOfRepeatValues: Int = com.bumptech.glide.f_2.C(statement, "repeatValues")
                    val _columnIndexOfType: Int = com.bumptech.glide.f_2.C(statement, "type")
                    val _columnIndexOfIsRegistered: Int = com.bumptech.glide.f_2.C(statement, "isRegistered")
                    val _columnIndexOfToBeRemove: Int = com.bumptech.glide.f_2.C(statement, "toBeRemove")
                    val _columnIndexOfIsRemote: Int = com.bumptech.glide.f_2.C(statement, "isRemote")
                    val _result: MutableList<RoomPush> = ArrayList()
                    while (statement.step()) {
                        val _item: RoomPush
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpRelatedId: String
                        _tmpRelatedId = statement.getText(_columnIndexOfRelatedId)
                        val _tmpDailyStartTime: Int
                        _tmpDailyStartTime = statement.getLong(_columnIndexOfDailyStartTime).toInt()
                        val _tmpDailyEndTime: Int
                        _tmpDailyEndTime = statement.getLong(_columnIndexOfDailyEndTime).toInt()
                        val _tmpDailyInterval: Int
                        _tmpDailyInterval = statement.getLong(_columnIndexOfDailyInterval).toInt()
                        val _tmpStartDate: Int
                        _tmpStartDate = statement.getLong(_columnIndexOfStartDate).toInt()
                        val _tmpEndDate: Int
                        _tmpEndDate = statement.getLong(_columnIndexOfEndDate).toInt()
                        val _tmpRepeatUnit: String
                        _tmpRepeatUnit = statement.getText(_columnIndexOfRepeatUnit)
                        val _tmpIntervalValue: Int
                        _tmpIntervalValue = statement.getLong(_columnIndexOfIntervalValue).toInt()
                        val _tmpRepeatValues: String
                        _tmpRepeatValues = statement.getText(_columnIndexOfRepeatValues)
                        val _tmpType: String
                        _tmpType = statement.getText(_columnIndexOfType)
                        val _tmpIsRegistered: Boolean
                        _tmpIsRegistered = statement.getLong(_columnIndexOfIsRegistered).toInt() != 0
                        val _tmpToBeRemove: Boolean
                        _tmpToBeRemove = statement.getLong(_columnIndexOfToBeRemove).toInt() != 0
                        val _tmpIsRemote: Boolean
                        _tmpIsRemote = statement.getLong(_columnIndexOfIsRemote).toInt() != 0
                        _item =
                            RoomPush(_tmpId, _tmpRelatedId, _tmpDailyStartTime, _tmpDailyEndTime, _tmpDailyInterval, _tmpStartDate, _tmpEndDate, _tmpRepeatUnit, _tmpIntervalValue, _tmpRepeatValues, _tmpType, _tmpIsRegistered, _tmpToBeRemove, _tmpIsRemote)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            18 -> {
                // Sets the marker key on the receiver with Unit as its value and returns Unit.
                val receiver = p1 as SemanticsReceiver
                receiver.set(SemanticsKeys.marker, Unit)
                Unit
            }

            19 -> {
                p1 as Builder
                Unit
            }

            20 -> {
                val density = p1 as Density
                // Only y comes from the density, and x is fixed at 0. Masking y with 0xffffffffL
                // keeps a negative y from filling the high half with sign bits: y = 3 packs to 3,
                // while y = -1 packs to 0xFFFFFFFF rather than -1L.
                val y = density.toPixels(1)
                // x in the high 32 bits, y in the low 32 bits
                PixelOffset((0L shl 32) or (y.toLong() and 0xffffffffL))
            }

            21 -> {
                p1 as Outcome
                Unit
            }

            // Kinds 22 to 24 ignore the entry and always return a comma.
            22 -> {
                p1 as ListEntry
                ","
            }

            23 -> {
                p1 as ListEntry
                ","
            }

            24 -> {
                p1 as ListEntry
                ","
            }

            25 -> {
                // Returns the key itself after the type check.
                val key = p1 as EntryKey
                key
            }

            26 -> {
                // Truncating division by 5: 12 gives 2 and 4 gives 0.
                val value = p1 as Int
                value / 5
            }

            else -> {
                // Any kind outside 0 to 26 falls here and returns whether the Int is positive.
                val value = p1 as Int
                value > 0
            }
        }
    }
}
