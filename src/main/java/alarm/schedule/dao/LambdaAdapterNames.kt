package alarm.schedule.dao

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.fragment.app.activityViewModels
import androidx.room.EntityInsertAdapter
import app.db.dao.TimerDaoImpl
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import mood.Mood
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.TimerFragment
import ralvora.MoodParser
import ralvora.parseMood

// Names that the branches of LambdaAdapter use, under the names of the compiled code.

/** A DAO that inserts its sync actions in batches (kind 0); the first commit names no such DAO class. */
interface BatchInsertDao {
    val actionInsertionAdapter: EntityInsertAdapter<Any>
}

/** A flag that an observer sets (kotlin.jvm.internal Ref.BooleanRef, R8 `D_2`); the argument is R8's unused marker. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun D_2(marker: Int): Ref.BooleanRef = Ref.BooleanRef()

/** lazy-list items under the name of the compiled static call: item(scope, key, content, mask). */
object LazyListItems {
    /** Adds one item with [content] ([mask]: the compiled default mask; the content type is left out). */
    @Suppress("UNUSED_PARAMETER")
    fun item(scope: LazyListScope, key: Any?, content: ComposableLambda, mask: Int) =
        // (a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it)
        scope.item(key, null) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}

/** The lazy-list item helpers as the compiled code reaches them (ListItemScope.item(...)). */
val ListItemScope: LazyListItems get() = LazyListItems

/** The mood a mood record was logged with. */
fun MoodParser.parseMood(record: RalvoRa): Mood = record.parseMood()

/** The timer screen's player (the activity's AudioPlayerViewModel). */
val TimerFragment.viewModel: AudioPlayerViewModel
    get() = activityViewModels<AudioPlayerViewModel>().value

/** Brings the player up to a finished timer: the session's background sound stops. */
fun AudioPlayerViewModel.refresh() = stopPlayback()

/** The timer record insert adapter. */
val TimerDaoImpl.timerRecordInserter get() = __insertAdapterOfRoomTimerRecord

/** The timer tag insert adapter. */
val TimerDaoImpl.timerTagInserter get() = __insertAdapterOfRoomTimerTag

/** Inserts all [items] (EntityInsertAdapter.insert of an Iterable). */
@Suppress("UNCHECKED_CAST")
fun EntityInsertAdapter<Any>.insertAll(connection: androidx.sqlite.SQLiteConnection, items: List<*>) =
    insert(connection, items as Iterable<Any>)

/** Hands [value] to the observer (Observer.onChanged, R8 `b`). */
@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.Observer<*>.b(value: Any?) = (this as androidx.lifecycle.Observer<Any?>).onChanged(value)
