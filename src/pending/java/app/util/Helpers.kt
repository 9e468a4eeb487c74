// More of app/util/Helpers.kt (H4): the top-level helpers that only pending files call, most of them
// R8 outline helpers of library or merged code. Moved verbatim; showToast, concatChecked, hashInt and buildMixed
// stand in src/main/java/app/util/Helpers.1.kt. Merge back with their callers.
package app.util

import app.common.AppResources
import config.ConfigLoader
import streams.StreamUtils
import readers.ValueReader
import writers.ValueWriter
import counter.CounterState
import errors.ErrorReporter
import nodes.ComposeNodeSetter
import android.content.Context
import android.widget.Toast
import app.billing.callback.ApiServiceFactory
import app.core2.Composer
import app.coroutine.ContainerSelector
import app.coroutine.HabitRecordItem
import app.coroutine.IndexedTarget
import app.coroutine.IntBox
import app.coroutine.PomodoroMode
import app.coroutine.PomodoroRange
import app.coroutine.Sink
import app.brinotor.BrinoTor
import app.sync.ServerApi
import app.widget.compose.FormatMapper
import kotlin.KotlinNothingValueException
import settings.AppConfig
import okhttp3.MediaType
import okhttp3.RequestBody

// Writes three booleans in order
fun Composer.writeBooleans(a: Boolean, b: Boolean, c: Boolean) {
    writeBoolean(a)
    writeBoolean(b)
    writeBoolean(c)
}

// Token type to string
fun tokenTypeName(token: Int): String = when(token) {
    // Any other value, including 0 and negatives, yields the text "null", not a Kotlin null.
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

// Mapped index plus the configured base offset
fun Int.indexWithOffset(): Int {
    // Loading runs on every call, before baseOffset is read.
    ConfigLoader.load()
    val offset = AppConfig.baseOffset
    return FormatMapper.mapIndex(this) + offset
}

// (this - a) * b + c
fun Float.scaleOffset(a: Float, b: Float, c: Float): Float {
    // For example, 5f.scaleOffset(1f, 2f, 3f) gives (5 - 1) * 2 + 3 = 11.
    return (this - a) * b + c
}

// Hash combining helpers
fun Float.hashFloat(b: Int, c: Int): Int {
    return (this.hashCode() + b) * c
}

/**
 * Long.hashCode() folds the high and low 32 bits together with xor before the combine.
 */
fun hashLong(a: Int, b: Int, value: Long): Int {
    return (value.hashCode() + a) * b
}

fun CounterState.hashFieldInt(a: Int, b: Int): Int {
    return (this.value.hashCode() + a) * b
}

// String concatenation
fun String.concat2(other: String): String = this + other
fun String.concat3(a: String, b: String): String = this + a + b

// StringBuilder helpers
fun StringBuilder.appendFloatAndChar(value: Float, ch: Char): String {
    // The returned string holds the builder's whole content, not only the two appended values.
    append(value)
    append(ch)
    return toString()
}

fun appendIntAndString(value: Int, start: String, str1: String): StringBuilder {
    return StringBuilder(start).append(value).append(str1)
}

fun newBuilderWith(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder(a)
        .append(b)
        .append(c)
        .append(d)
        .append(e)
}

// Reports the message and returns an exception for the caller to throw
fun reportError(message: String): KotlinNothingValueException {
    // The report is sent even if the caller never throws the returned exception.
    ErrorReporter.report(message)
    return KotlinNothingValueException()
}

// Pair builders
fun Int.pairWithSink(cancellable: Sink?): Pair<Sink?, IntBox> {
    return Pair(cancellable, IntBox(this))
}

fun Int.pairWithBuffer(source: ContainerSelector?): Pair<ContainerSelector?, HabitRecordItem> {
    return Pair(source, HabitRecordItem(this))
}

fun Int.pairWithIndex(target: IndexedTarget?): Pair<IndexedTarget?, IntBox> {
    return Pair(target, IntBox(this))
}

fun pairWithRange(floor: PomodoroMode, ceiling: PomodoroMode, value: Int?): Pair<PomodoroRange, Int?> {
    return Pair(PomodoroRange(floor, ceiling), value)
}


fun putEntries(firstValue: Int, dataStore: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
    // If both keys are equal, secondValue wins because it is put last.
    dataStore.put(firstKey, firstValue)
    dataStore.put(secondKey, secondValue)
}

fun Int.writeValue(composer: Composer, other: Int, nodeSetter: ComposeNodeSetter): Unit {
    composer.writeInt(this)
    composer.writeNode(other, nodeSetter)
}

fun writeAndClose(source: ValueReader, reader: ValueWriter, block: ValueWriter) {
    try {
        reader.write(source.read())
    } finally {
        StreamUtils.close(block)
    }
}

fun Any?.failCast() {
    // Throws on every call, whatever the receiver, null included.
    throw ClassCastException()
}
