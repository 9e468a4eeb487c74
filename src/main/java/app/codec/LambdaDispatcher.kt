/*
 * Picks one of many unrelated one-argument operations by the integer chosen at construction, and
 * casts the untyped argument to whatever that branch expects, so a wrong type throws a cast
 * exception. Several branches rebuild Compose text-style objects from saved lists, treating false
 * or null in a slot as "absent"; branches 2 and 3 create new instances with selectors 4, 5 and 6
 * to restore nested parts. Other branches run table queries on a SQLiteConnection, step the
 * statement, map each row to an entity and close the statement in a finally block. The remaining
 * branches log through FirebaseCrashlytics, show a toast, convert values to strings, or only cast
 * their argument and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
package app.codec



import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.animation.ValueAnimator
import android.opengl.GLSurfaceView
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.context.AppContext
import app.util.Helpers
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLinkStylesSaver
import app.codec.spanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.LinkAnnotation
import app.codec.paragraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import tracking.TrackedPage
import widget.WidgetThemeType
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.ui.graphics.Color
import life.enerjoy.alarm.R

/**
 * Runs one of several small callbacks, chosen by [offset].
 */
class LambdaDispatcher(@JvmField val offset: Int) : Function1<Any?, Any?> {

    // Always selects the callback that rethrows its argument.
    constructor(ignored: androidx.compose.ui.unit.Density) : this(18)

    /**
     * Each branch returns its own value type, so the result must be cast by the caller to match
     * the selector used. The when has an else branch, so any offset outside 0..28, negative ones
     * included, runs the TimerTag query and treats the argument as a SQLiteConnection.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (offset) {
            0 -> {
                // The argument is used directly as the annotation's URL string; a null argument
                // fails the non-null cast.
                return UrlAnnotation(p1 as String)
            }
            1 -> {
                // Expects a two-entry list: entry 0 is the URL string and entry 1 is the saved
                // link styles, or false/null when there are none.
                val localList = p1 as List<Any?>
                return LinkAnnotation.Url(localList[0] as String, localList[1].let { t -> if (t == false || t == null) null else TextLinkStylesSaver.restore(t) })
            }
            2 -> {
                // Reads entries 0 to 8 by position, so the saved list must keep this exact order.
                // TextAlign, TextDirection and Hyphens are stored as their own objects and
                // unpacked with .value. The platform style, line break and text motion are
                // restored by new dispatchers with selectors 4, 5 and 6.
                val localList = p1 as List<Any?>
                // Entries 2 and 6 must hold real values: the !! after the TextUnit restore and
                // after the line-break restore throw if the slot is null, and for entry 6 also if
                // it is false. The other optional slots become null.
                return paragraphStyle((localList[0] as androidx.compose.ui.text.style.TextAlign).value, (localList[1] as androidx.compose.ui.text.style.TextDirection).value, localList[2].let { t -> androidx.compose.ui.unit.TextUnit.Saver.restore(t!!)!! }.packedValue, localList[3].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.style.TextIndent.Saver.restore(t) }, localList[4].let { t -> if (t == false || t == null) null else (LambdaDispatcher(4) as Function1<Any?, PlatformParagraphStyle>)(t) }, localList[5].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.style.LineHeightStyle.Saver.restore(t) }, localList[6].let { t -> if (t == false || t == null) null else (LambdaDispatcher(5) as Function1<Any?, androidx.compose.ui.text.style.LineBreak>)(t) }!!.mask, (localList[7] as androidx.compose.ui.text.style.Hyphens).value, localList[8].let { t -> if (t == false || t == null) null else (LambdaDispatcher(6) as Function1<Any?, androidx.compose.ui.text.style.TextMotion>)(t) })
            }
            3 -> {
                // Colors in entries 0 and 11 follow one rule: false gives Color.Unspecified, an
                // Int is read as a packed ARGB color, and null throws on !!. Entry 5 is never
                // read, and null is passed in its place. Entries 1 and 7 are text units that must
                // not be null.
                val localList = p1 as List<Any?>
                return spanStyle(localList[0]?.let { t -> if (t == false) Color.Unspecified else Color(t as Int) }!!.value, localList[1].let { t -> androidx.compose.ui.unit.TextUnit.Saver.restore(t!!)!! }.packedValue, localList[2].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.font.FontWeight.Saver.restore(t) }, localList[3] as androidx.compose.ui.text.font.FontStyle?, localList[4] as androidx.compose.ui.text.font.FontSynthesis?, null, localList[6] as String?, localList[7].let { t -> androidx.compose.ui.unit.TextUnit.Saver.restore(t!!)!! }.packedValue, localList[8].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.style.BaselineShift.Saver.restore(t) }, localList[9].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.style.TextGeometricTransform.Saver.restore(t) }, localList[10].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.intl.LocaleList.Saver.restore(t) }, localList[11]?.let { t -> if (t == false) Color.Unspecified else Color(t as Int) }!!.value, localList[12].let { t -> if (t == false || t == null) null else androidx.compose.ui.text.style.TextDecoration.Saver.restore(t) }, localList[13].let { t -> if (t == false || t == null) null else androidx.compose.ui.graphics.Shadow.Saver.restore(t) }, 49184)
            }
            4 -> {
                // Entry 1 must be an EmojiSupportMatch, or the cast throws, but only the boolean
                // in entry 0 reaches the PlatformParagraphStyle constructor.
                val localList = p1 as List<Any?>
                val enabled = localList[0] as Boolean
                localList[1] as EmojiSupportMatch
                return PlatformParagraphStyle(enabled)
            }
            // The argument is the line break's packed Int form, the same value that the .mask call
            // in branch 2 reads back.
            5 -> return androidx.compose.ui.text.style.LineBreak((p1 as Int))
            6 -> {
                val localList = p1 as List<Any?>
                // Entry 0 is the Linearity object, unpacked to its Int value, and entry 1 is the
                // boolean flag; both go to v1.textMotionOf.
                return v1.textMotionOf((localList[0] as androidx.compose.ui.text.style.TextMotion.Linearity).value, localList[1] as Boolean)
            }
            7 -> {
                // The argument only has to be an Int; its value does not change the constant
                // returned.
                p1 as Int
                return 180
            }
            8 -> {
                // A null habit ID is logged as an empty string through orEmpty. For example, "abc"
                // gives the parameters timing=Library and HabitID=abc.
                val habitId = p1 as String?
                val params = mapOf(Pair("timing", "Library"), Pair("HabitID", habitId.orEmpty()))
                val message = Helpers.buildEventMessage("Spinpage_Card_Viewed", "event: ", "Spinpage_Card_Viewed", "message", params)
                FirebaseCrashlytics.getInstance().a.b(message)
                return Unit
            }
            9 -> {
                // Returns every challenge row in the order the database yields it, since the query
                // has no ORDER BY. getColumnIndexOrThrow fails before any row is read if a named
                // column is missing from the result.
                val connection = p1 as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM challenge")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "challenge_id")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfCurrent = getColumnIndexOrThrow(_stmt, "current")
                    val _columnIndexOfJoinedAt = getColumnIndexOrThrow(_stmt, "challenge_joined_at")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "challenge_updated_at")
                    val _columnIndexOfCompletionAt = getColumnIndexOrThrow(_stmt, "challenge_completion_at")
                    val _result = mutableListOf<RoomChallenge>()
                    while (_stmt.step()) {
                        val _item: RoomChallenge
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpVersion: Int
                        // Integer columns are read as Long and narrowed with toInt, so stored
                        // values outside the Int range wrap instead of failing.
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpCurrent: Int
                        _tmpCurrent = _stmt.getLong(_columnIndexOfCurrent).toInt()
                        val _tmpJoinedAt: Long
                        _tmpJoinedAt = _stmt.getLong(_columnIndexOfJoinedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        val _tmpCompletionAt: Long
                        _tmpCompletionAt = _stmt.getLong(_columnIndexOfCompletionAt)
                        _item = RoomChallenge(_tmpId,_tmpVersion,_tmpName,_tmpStatus,_tmpCurrent,_tmpJoinedAt,_tmpUpdatedAt,_tmpCompletionAt)
                        _result.add(_item)
                    }
                    // The finally block closes the statement on this return and also when a column
                    // lookup or row read throws.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                val connection = p1 as SQLiteConnection
                // Badges come newest first by awarded_at. Binding Integer.MAX_VALUE to the only
                // placeholder turns the LIMIT into a ceiling of 2147483647 rows.
                val _stmt = connection.prepare("SELECT * FROM badge ORDER BY awarded_at DESC LIMIT ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, Integer.MAX_VALUE.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "badge_id")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfChallengeId = getColumnIndexOrThrow(_stmt, "challenge_id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfAwardedAt = getColumnIndexOrThrow(_stmt, "awarded_at")
                    val _result = mutableListOf<RoomBadge>()
                    while (_stmt.step()) {
                        val _item: RoomBadge
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpVersion: Int
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpChallengeId: String
                        _tmpChallengeId = _stmt.getText(_columnIndexOfChallengeId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAwardedAt: Long
                        _tmpAwardedAt = _stmt.getLong(_columnIndexOfAwardedAt)
                        _item = RoomBadge(_tmpId,_tmpVersion,_tmpChallengeId,_tmpName,_tmpAwardedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Branches 11 and 12 return the argument unchanged, now typed as String.
            11 -> return (p1 as String)
            12 -> return (p1 as String)
            13 -> {
                // Branches 13, 16, 17, 25 and 26 only check the argument's type and return Unit.
                p1 as GLSurfaceView
                return Unit
            }
            14 -> {
                // Only fragments that implement TrackedPage are logged, and only when trackId() is
                // non-empty, so other fragments produce no log line.
                val fragment = p1 as Fragment
                if (fragment is TrackedPage) {
                    val screenName = fragment.trackId()
                    if (screenName.isNotEmpty()) {
                        FirebaseCrashlytics.getInstance().a.b("page viewed: $screenName")
                    }
                }
                return Unit
            }
            15 -> {
                // The argument may be null, and a null value is logged as the text "null".
                FirebaseCrashlytics.getInstance().a.b("isAppForeground changed: ${p1 as Boolean?}")
                return Unit
            }
            16 -> {
                p1 as kotlin.Float
                return Unit
            }
            17 -> {
                p1 as ValueAnimator
                return Unit
            }
            // Whatever Throwable is passed in is thrown again unchanged. This branch is the one
            // the Density constructor selects.
            18 -> throw p1 as Throwable
            19 -> {
                val connection = p1 as SQLiteConnection
                // Rows are sorted by date, newest first; rows with the same date are sorted by
                // time in ascending order. The date is narrowed to Int, while time stays Long.
                val _stmt = connection.prepare("SELECT * FROM RalvoRa ORDER BY date DESC, time")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfFeeling = getColumnIndexOrThrow(_stmt, "feeling")
                    val _columnIndexOfReason = getColumnIndexOrThrow(_stmt, "reason")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _result = mutableListOf<RalvoRa>()
                    while (_stmt.step()) {
                        val _item: RalvoRa
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpDescription: String
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpFeeling: String
                        _tmpFeeling = _stmt.getText(_columnIndexOfFeeling)
                        val _tmpReason: String
                        _tmpReason = _stmt.getText(_columnIndexOfReason)
                        val _tmpDate: Int
                        _tmpDate = _stmt.getLong(_columnIndexOfDate).toInt()
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        val _tmpVersion: Int
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        _item = RalvoRa(_tmpId,_tmpType,_tmpDescription,_tmpFeeling,_tmpReason,_tmpDate,_tmpTime,_tmpVersion)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // A null or non-Int argument throws here, unlike branch 22.
            20 -> return (p1 as Int).toString()
            21 -> {
                val draw = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // GraphicsLayerScope.rotationY is in degrees, so the layer is turned half a turn
                // about its vertical axis and drawn mirrored.
                draw.rotationY = 180f
                return Unit
            }
            22 -> {
                // Any non-Int or null argument counts as 0: an input of 7 gives "7", while "x" or
                // null gives "0".
                return (p1 as? Int ?: 0).toString()
            }
            23 -> {
                val bundle = p1 as Bundle
                // Bundle.getBoolean returns false for a missing key, so the event is logged and
                // the toast shown only when the flag was set to true.
                if (bundle.getBoolean("ManageTaskEditTagDialog_IsTagChanged")) {
                    val message = Helpers.buildEventMessage("Manage_Edittag_Success", "event: ", "Manage_Edittag_Success", "message", null)
                    FirebaseCrashlytics.getInstance().a.b(message)
                    Helpers.showToast(R.string.toast_edit_saved, 0, AppContext.get())
                }
                return Unit
            }
            24 -> {
                // Returns the value held in the theme's content property rather than the theme
                // itself.
                return (p1 as WidgetThemeType).content.value
            }
            25 -> {
                p1 as String
                return Unit
            }
            26 -> {
                p1 as Boolean
                return Unit
            }
            27 -> {
                p1 as SQLiteStatement
                // This calls step() once, the same call the query loops use as their row condition,
                // and returns its result without reading any column.
                val _tmp = p1.step()
                // The Boolean is true when the statement produced a row.
                val _tmpResult = _tmp
                return _tmpResult
            }
            28 -> {
                p1 as SQLiteStatement
                // Reads column 0 of each remaining row as an Int until step() returns false. This
                // branch does not close the statement.
                return buildList {
                    while (p1.step()) {
                        val _item: Int
                        _item = p1.getLong(0).toInt()
                        add(_item)
                    }
                }
            }
            else -> {
                val connection = p1 as SQLiteConnection
                // Returns at most the four most recently added tags, ordered by add_time from
                // newest to oldest.
                val _stmt = connection.prepare("SELECT * FROM TimerTag ORDER BY add_time DESC LIMIT 4")
                try {
                    val _columnIndexOfTag = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfAddTime = getColumnIndexOrThrow(_stmt, "add_time")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _result = mutableListOf<RoomTimerTag>()
                    while (_stmt.step()) {
                        val _item: RoomTimerTag
                        val _tmpTag: String
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                        val _tmpAddTime: Long
                        _tmpAddTime = _stmt.getLong(_columnIndexOfAddTime)
                        val _tmpVersion: Int
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        _item = RoomTimerTag(_tmpTag,_tmpAddTime,_tmpVersion)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
