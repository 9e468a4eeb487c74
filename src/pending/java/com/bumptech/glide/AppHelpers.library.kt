// Members of com/bumptech/glide/AppHelpers.kt (the R8 bag f_2) that are obfuscated copies of library or
// outside-SDK code, moved here verbatim so that the build uses the real libraries: Room (execSQL,
// getColumnIndexOrThrow, getColumnIndex/findColumnIndex), androidx.concurrent CallbackToFutureAdapter.getFuture,
// Compose TextUnit packing (sp), Compose runtime closeNodesUntil, Compose overscroll absorbFling, Compose
// translation callbacks, androidx.core PathParser, Facebook SDK stack-frame checks and InstrumentUtility files,
// and the analytics SDK's event record JSON and cached session string. Callers use the real APIs.
package com.bumptech.glide

import E6.L_2
import I.E_2
import N7.B_2
import O.t
import android.graphics.Path
import android.os.Build
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import events.EventRecord
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import keys.StoreKeys
import keys.Stores
import kotlin.math.roundToInt
import l6.r_2
import app.core2.E0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.KeyValueStore

/**
 * A null receiver returns null. JSONObject.put with a null value removes the key, so null fields
 * are left out rather than written as JSON null.
 */
@Throws(JSONException::class)
fun EventRecord?.toJson(): String? {
    if (this == null) return null
    return JSONObject().apply {
        put("id", id as Int?)
        put("id_et", etId)
        put("broken", broken)
        put("et_key", etKey)
        put("et_input", etInput)
        put("time", time)
        put("id_sen", senId)
        put("id_login", loginId)
    }.toString()
}

suspend fun execSql(connection: p4.l_2, sql: String) {
    connection.b(sql, k1.z_2(27))
}

fun getColumnIndexOrThrow(stmt: z4.c_2, name: String): Int {
    val index = stmt.getColumnIndex(name)
    if (index >= 0) return index
    val all = (0 until stmt.getColumnCount()).map { i -> stmt.getColumnName(i) }
    // The error lists every column name so a misspelled or quoted name can be spotted.
    throw IllegalArgumentException(
        "Column '$name' does not exist. Available columns: [${all.joinToString()}]"
    )
}

fun getFuture(resolver: B1.j_2): B1.l_2 {
    val completer = B1.i_2()
    completer.c = B1.o_2()
    val future = B1.l_2(completer)
    // The future is set on the completer before resolver.h runs, so the resolver can reach it
    // through the completer.
    completer.b = future
    // The tag defaults to the resolver's class and is replaced only by a non-null return.
    completer.a = resolver.javaClass
    try {
        val tag = resolver.h(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        // An exception from resolver.h is handed to future.b.k instead of being thrown to the
        // caller.
        future.b.k(e)
    }
    return future
}

/**
 * Returns the primary value unless it is null or empty. Otherwise it returns the fallback value,
 * which may also be null.
 */
fun getCachedString(): String? {
    val keys = StoreKeys()
    val store: Lazy<KeyValueStore> = Stores.store
    val values = store.value
    val pName = values.get(String::class.java, keys.primaryKey) as String?
    return if (pName.isNullOrEmpty()) {
        store.value.get(String::class.java, keys.fallbackKey) as String?
    } else {
        pName
    }
}

/**
 * Returns null when the folder is missing and cannot be created. Every instrument helper then does
 * nothing.
 */
fun getInstrumentCacheDir(): File? {
    val dir = File(l6.p_2.a().cacheDir, "instrument")
    if (!dir.exists() && !dir.mkdirs()) {
        return null
    }
    return dir
}

/**
 * Passes 4294967296 (1 shl 32) as the unit type, so the high word is 1 and the low word holds the
 * float bits. For example, 16 becomes 0x1_4180_0000, because 16f has raw bits 0x41800000.
 */
fun spOf(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

fun spOf(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

fun isFacebookElement(element: StackTraceElement): Boolean =
    element.className.startsWith("com.facebook", false) || element.className.startsWith("com.meta", false)

/**
 * Returns true for the first frame of t from com.facebook or com.meta. The exception is frames in
 * the codeless or suggestedevents packages whose method name starts with onClick, onItemClick or
 * onTouch, which are skipped. A null or empty stack gives false.
 */
fun hasFacebookCallerFrame(t: Thread): Boolean {
    val stackTrace = t.stackTrace ?: return false
    for (element in stackTrace) {
        // Frames from any other package never decide the result.
        if (!isFacebookElement(element)) continue
        if (!element.className.startsWith("com.facebook.appevents.codeless", false) &&
            !element.className.startsWith("com.facebook.appevents.suggestedevents", false)
        ) {
            return true
        }
        // Inside codeless and suggestedevents, only these listener methods are passed over. Any
        // other method there returns true.
        if (element.methodName.startsWith("onClick", false) ||
            element.methodName.startsWith("onItemClick", false) ||
            element.methodName.startsWith("onTouch", false)
        ) {
            continue
        }
        return true
    }
    return false
}

// Packs the raw float bits together with the unit type bits.
fun packTextUnit(value: Float, unitType: Long): Long =
    unitType or (value.toRawBits().toLong() and 0xffffffffL)

fun closeNodesUntil(writer: E0_2, applier: n0.d_2, index: Int) {
    while (true) {
        val current = writer.v
        // Stops once index lies strictly between writer.v and writer.u, or when writer.v and index
        // are both 0. Until then, each pass calls writer.L, applier.k when writer.x(writer.v)
        // holds, and writer.j.
        if (index > current && index < writer.u || current == 0 && index == 0) {
            return
        }
        writer.L()
        if (writer.x(writer.v)) {
            applier.k()
        }
        writer.j()
    }
}

/**
 * A file that cannot be read or parsed is deleted. A corrupt file therefore yields null once and
 * is not read again.
 */
fun readInstrumentFile(filename: String?): JSONObject? {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null) {
        val file = File(dir, filename)
        return try {
            val inputString = L_2.I(FileInputStream(file))
            JSONObject(inputString)
        } catch (e: Exception) {
            deleteInstrumentFile(filename)
            null
        }
    }
    return null
}

/**
 * Nothing is sent when reports is empty. The reports go as one JSON string under fileName, and
 * then the device parameters are copied in, so a device key equal to fileName replaces the
 * reports.
 */
fun uploadInstrumentReports(fileName: String?, reports: JSONArray, task: r_2?) {
    if (reports.length() == 0) return
    val param = JSONObject()
    try {
        param.put(fileName, reports.toString())
        val deviceParams = L_2.n()
        if (deviceParams != null) {
            val keys = deviceParams.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                param.put(key, deviceParams.get(key))
            }
        }
    } catch (e: JSONException) {
        // Any JSONException while building the body drops the upload.
        return
    }
    val appId = l6.p_2.b()
    // The request path is appId followed by "/instruments".
    val postRequest = B_2.R(
        null,
        String.format("%s/instruments", *arrayOf<Any?>(appId)),
        param, task
    )
    postRequest.d()
}

/**
 * A null dir, filename or contents does nothing. Content is written as UTF-8, and write failures
 * are ignored.
 */
fun writeInstrumentFile(filename: String?, contents: String?) {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null && contents != null) {
        val file = File(dir, filename)
        try {
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(contents.toByteArray(Charsets.UTF_8))
            fileOutputStream.close()
        } catch (e: Exception) {
        }
    }
}

/**
 * Returns velocity when it is handed to the edge effect, and 0 when the computed distance exceeds
 * the bound.
 */
fun absorbFling(effect: EdgeEffect, velocity: Float, threshold: Float, density: w1.c_2): Float {
    val physicalCoefficient = (density.a() * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
    val friction = E_2.a * physicalCoefficient
    val log = Math.log(scaledVelocity / friction)
    val distance = (Math.exp(E_2.b / E_2.c * log) * friction).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // The bound scales with threshold. Below API 31 it is 0 * threshold.
    if (distance <= (if (sdk >= 31) B2.b.d(effect) else 0.0f) * threshold) {
        val rounded = velocity.roundToInt()
        // On API 31 and up the effect always absorbs. Below that, it absorbs only when finished,
        // yet velocity is returned either way.
        if (sdk >= 31) {
            effect.onAbsorb(rounded)
            return velocity
        }
        if (effect.isFinished) {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Tries the exact name first, then the same name wrapped in backticks. Returns -1 when neither is
 * present.
 */
fun z4.c_2.getColumnIndex(name: String): Int {
    val c = this
    var index = c.findColumnIndex(name)
    if (index >= 0) return index
    index = c.findColumnIndex("`$name`")
    if (index >= 0) return index
    return -1
}

fun z4.c_2.findColumnIndex(name: String): Int {
    val c = this
    val names = (0 until c.getColumnCount()).map { index -> c.getColumnName(index) }
    // Matching is case-sensitive. With duplicate names, the first index wins.
    return names.indexOf(name)
}

/**
 * Truncates to newSize or pads with zeros. A negative newSize throws IllegalArgumentException.
 */
fun floatArrayCopy(source: FloatArray, newSize: Int): FloatArray {
    if (newSize < 0) throw IllegalArgumentException()
    val length = source.size
    if (length < 0) throw ArrayIndexOutOfBoundsException()
    val copied = FloatArray(newSize)
    System.arraycopy(source, 0, copied, 0, Math.min(newSize, length))
    return copied
}

/**
 * Splits path data into one node per command letter, each holding the numbers that follow it. For
 * example, "M0 0z" gives M with [0, 0] and z with no numbers. Empty input gives an empty array.
 */
fun parse(pathData: String): Array<U1.f_2> {
    val list = ArrayList<U1.f_2>()
    var start = 0
    // end starts one past start because the character at start is the current command letter and
    // must not end its own segment.
    var end = 1
    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents.
        while (end < pathData.length) {
            val c = pathData[end]
            // A character counts as a command when it is in 'A'..'Z' or 'a'..'z'. (c - 90) * (c -
            // 65) is zero or negative only between those two codes, and the same holds for the
            // lowercase pair. 'e' and 'E' are excluded because they occur inside numbers such as
            // 1e-3.
            if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        val trim = pathData.substring(start, end).trim { it <= ' ' }
        if (trim.isNotEmpty()) {
            // z and Z take no numbers, so their text is never parsed.
            val p = if (trim[0] != 'z' && trim[0] != 'Z') {
                try {
                    getFloats(trim)
                } catch (e: NumberFormatException) {
                    // The failure is wrapped with the offending segment so the bad text shows in
                    // the message.
                    throw RuntimeException("error in parsing \"$trim\"", e)
                }
            } else {
                FloatArray(0)
            }
            list.add(U1.f_2(trim[0], p))
        }
        start = end
        end++
    }
    // A single command letter at the very end, like the "z" in "M0 0z", is not reached by the
    // loop. It is added here with no numbers.
    if (end - start == 1 && start < pathData.length) {
        list.add(U1.f_2(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Reads the numbers after the command letter at index 0. Spaces and commas separate numbers, and a
 * minus sign or a second decimal point also starts a new one. For example, "l-1-2" gives [-1, -2]
 * and "M.5.5" gives [0.5, 0.5].
 */
private fun getFloats(stringToFloat: String): FloatArray {
    // Sized to the string length as an upper bound, since every number takes at least one
    // character. It is trimmed to the real count at the end.
    val result = FloatArray(stringToFloat.length)
    val length = stringToFloat.length
    var currentFloatCount = 0
    // Starts at 1 to skip the command letter.
    var startPosition = 1
    while (startPosition < length) {
        var isExponent = false
        var seenDecimal = false
        var foundValue = false
        var startsNextValue = false
        var endPosition = startPosition
        while (endPosition < stringToFloat.length) {
            when (stringToFloat[endPosition]) {
                ' ' -> {
                    isExponent = false
                    foundValue = true
                }

                'E', 'e' -> isExponent = true

                ',' -> {
                    isExponent = false
                    foundValue = true
                }

                '-' -> {
                    // A minus sign not following an exponent starts a new number.
                    if (endPosition != startPosition && !isExponent) {
                        foundValue = true
                        startsNextValue = true
                    }
                    isExponent = false
                }

                '.' -> {
                    // A second decimal point starts a new number.
                    if (!seenDecimal) {
                        seenDecimal = true
                    } else {
                        foundValue = true
                        startsNextValue = true
                    }
                    isExponent = false
                }

                else -> isExponent = false
            }
            if (foundValue) break
            endPosition++
        }
        // Adjacent separators such as ", " leave an empty range, and that range is skipped instead
        // of being parsed.
        if (startPosition < endPosition) {
            result[currentFloatCount++] = stringToFloat.substring(startPosition, endPosition).toFloat()
        }
        // When the current character begins the next number (a minus or a second dot), parsing
        // resumes on it; otherwise it steps past the separator.
        startPosition = if (startsNextValue) endPosition else endPosition + 1
    }
    return floatArrayCopy(result, currentFloatCount)
}

fun createPath(pathStr: String): Path {
    val path = Path()
    val data = parse(pathStr)
    try {
        U1.f_2.b(data, path)
        return path
    } catch (e: RuntimeException) {
        // Rethrows with the whole path string so the failing input is visible.
        throw RuntimeException("Error in parsing $pathStr", e)
    }
}

fun Array<U1.f_2>.toPathNode() = map {
    U1.f_2(it)
}.toTypedArray()

fun deleteInstrumentFile(filename: String?) {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null) {
        File(dir, filename).delete()
    }
}

/**
 * A null at any step (response, value, text, node, semantics, action or handler) skips that entry
 * without error.
 */
fun onTranslationResponses(manager: C0.e_2, responses: LongSparseArray<*>) {
    val size = responses.size()
    for (i in 0 until size) {
        val key = responses.keyAt(i)
        val response = responses.get(key) as ViewTranslationResponse?
        if (response != null) {
            val value = B7.g_2.l(response)
            if (value != null) {
                val text = value.text
                if (text != null) {
                    // Keys are narrowed to Int for the node lookup.
                    val node = manager.d().b(key.toInt()) as h1.o_2?
                    if (node != null) {
                        val semanticsNode = node.a
                        if (semanticsNode != null) {
                            val config = semanticsNode.d
                            val action = config.a.g(h1.j_2.k) as h1.a_2?
                            if (action != null) {
                                val handler = action.b as Function1<Any?, Any?>?
                                if (handler != null) {
                                    handler.invoke(k1.g_2(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

