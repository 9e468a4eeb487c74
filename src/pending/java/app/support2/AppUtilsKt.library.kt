// Top-level members of app/support2/AppUtilsKt.kt (an R8 bag) that are obfuscated copies of library code,
// moved here verbatim so that the build uses the real libraries: kotlinx.coroutines undispatched start,
// a named key factory, androidx.core Drawable.toBitmap, Firebase Messaging ByteStreams, the analytics SDK's
// event record conversion, Compose anchored-draggable state machine, Kotlin collection index checks and
// KClass/Class accessors, Compose fastCbrt and lerp, the Facebook SDK anonymous device id and Glance's
// vivo request-worker workaround. Nothing in the start closure calls them.
package app.support2

import Ib.G_2
import Ib.w_2
import Nb.q_2
import R.c_2
import R.d_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.layout.offset
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.work.impl.model.WorkSpec
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import record.EtRecord
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

/**
 * Starts [invokeCompletion] undispatched in [coroutine]; a timeout of this very coroutine is
 * returned as a result instead of being rethrown unless [isSuspend] is set.
 */
fun invokeCoroutine(
    coroutine: q_2,
    isSuspend: Boolean,
    receiver: q_2,
    invokeCompletion: Function2<Any?, Any?, Any?>
): Any? {
    // Any Throwable other than DispatchException is turned into a failure value here instead of
    // propagating.
    val value: Any? = try {
        if (invokeCompletion !is pb.a_2) {
            ob.f_2.c(invokeCompletion, receiver, coroutine)
        } else {
            invokeCompletion.invoke(receiver, coroutine)
        }
    } catch (e: DispatchException) {
        // The underlying cause is handed to the coroutine before it is rethrown.
        val cause = e.a
        coroutine.I(w_2(false, cause))
        throw cause
    } catch (e: Throwable) {
        w_2(false, e)
    }

    // Suspension is passed straight up without touching the coroutine's state.
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = coroutine.J(value)
    if (state === G_2.e) return COROUTINE_SUSPENDED
    coroutine.c0()

    if (state is w_2) {
        if (!isSuspend) {
            val cause = state.a
            // When isSuspend is false, a timeout raised for this very coroutine does not escape as
            // a timeout. The block's own result or exception is surfaced instead.
            if (cause is TimeoutCancellationException && cause.a === coroutine) {
                if (value is w_2) throw value.a
                return value
            }
        }
        throw state.a
    }
    return G_2.J(state)
}

fun <T> createNamed(name: String): r2.f_2<T> = r2.f_2(name)

fun drawableToBitmap(
    drawable: Drawable,
    widthPixels: Int = drawable.intrinsicWidth,
    heightPixels: Int = drawable.intrinsicHeight
): Bitmap {
    if (drawable is BitmapDrawable) {
        require(drawable.bitmap != null) { "bitmap is null" }

        // 检查如果bitmap大小符合输出直接返回
        return if (widthPixels == drawable.bitmap.width && heightPixels == drawable.bitmap.height) {
            // The drawable's own bitmap instance is returned here, not a copy.
            drawable.bitmap
        } else Bitmap.createScaledBitmap(drawable.bitmap, widthPixels, heightPixels, true)
    } else {
        // 拿到bounds之后，一定要记住写回去
        val oldBounds = drawable.bounds
        val left = oldBounds.left
        val top = oldBounds.top
        val right = oldBounds.right
        val bottom = oldBounds.bottom

        // createBitmap throws for a non-positive size. The default intrinsic size of -1, used by
        // drawables without one, fails here.
        val bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(Canvas(bitmap))

        // Restores the caller's bounds so that drawing into the bitmap has no lasting effect on
        // the drawable.
        drawable.setBounds(left, top, right, bottom)
        return bitmap
    }
}

@Throws(IOException::class)
fun readAllBytes(input: com.google.firebase.messaging.d_2): ByteArray {
    val bufs: ArrayDeque<ByteArray> = ArrayDeque<ByteArray>(20)
    // Integer.highestOneBit(0) is 0, so this always starts at 128 bytes. Chunks then grow 128,
    // 512, 2048, 8192, 16384, 32768 and so on.
    var capacity: Int = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2))
    var nread = 0
    // Each chunk is filled completely before the next one is allocated, so only the last chunk in
    // the deque can be partly filled.
    while (nread < MAX_BUFFER_SIZE) {
        val size = Math.min(capacity, MAX_BUFFER_SIZE - nread)
        val buf = ByteArray(size)
        bufs.add(buf)
        var offset = 0
        while (offset < size) {
            val n = input.read(buf, offset, size - offset)
            // if the last call to read returned -1, then we're done
            if (n == -1) {
                // nread counts only bytes actually read, so concatChunks gets the true length and
                // trims the unused tail of the last chunk.
                return concatChunks(bufs, nread)
            }
            offset += n
            nread += n
        }
        // grow the next buffer, saturating at the int range
        val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
        capacity = when {
            grown > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
            grown < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }
    // Exactly MAX_BUFFER_SIZE bytes have been read; one more byte means the stream cannot fit in a
    // single array.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return concatChunks(bufs, MAX_BUFFER_SIZE)
}

/**
 * Joins the chunks into one array of length offset. The deque is consumed by remove(), so it must
 * not be reused afterwards.
 */
fun concatChunks(bufs: ArrayDeque<ByteArray>, offset: Int): ByteArray {
    // No chunks gives an empty array rather than an exception.
    if (bufs.isEmpty()) return ByteArray(0)
    bufs.remove().let { r ->
        if (r.size == offset) {
            // fast path for single buffer
            return r
        } else {
            // If the first chunk is longer than offset, this goes negative. copyOf then truncates
            // and the loop is skipped; for example, 100 bytes in a 128-byte chunk gives 100 bytes.
            var remainder = offset - r.size
            val result = Arrays.copyOf(r, offset)
            while (remainder > 0) {
                // grab first elements from the array deque
                val buf = bufs.remove()

                val readLen = Math.min(remainder, buf.size)
                // The write position is how much is already filled. For 700 bytes, 128 come from
                // the first chunk, 512 are copied at 128, and the last 60 at 640.
                System.arraycopy(buf, 0, result, offset - remainder, readLen)
                remainder -= readLen
            }
            return result
        }
    }
}

fun EtRecord.toGodEtInfo(): NewGodEtInfo {
    return NewGodEtInfo(
        id as Int?, name, checked, type, score, "", time, note, "", "", 0, source
    )
}

suspend fun stateMachine(
    inputs: () -> Any?,
    block: suspend (Any?) -> Unit
) {
    try {
        // coroutineScope waits for any children launched by block before the signal is caught.
        coroutineScope {
            block(inputs())
        }
    } catch (signal: AnchoredDragFinishedSignal) {
        // The drag finished; nothing left to do.
    }
}

fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // index == size is allowed as an insertion position, unlike checkElementIndex.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndices(startIndex: Int, endIndex: Int, size: Int) {
    // Bounds are checked before order, so an out-of-range pair reports IndexOutOfBounds even when
    // it is also reversed. startIndex == endIndex is allowed as an empty range.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
    }
}

fun fastCubeRoot(x: Float): Float {
    // Initial estimate taken from the float's bit pattern
    var y = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Complete two iterations of Newton's method
    y = y - (y - x / (y * y)) * 0.33333334f
    return y - (y - x / (y * y)) * 0.33333334f
}

/**
 *  @return 获取匿名用户的设备id
 */
val Context.anonymousAppDeviceGUID: String
    get() {
        // The outer check avoids locking once the GUID is known. The inner check stops a caller
        // that waited on the lock from generating a second GUID.
        if (m6.j_2.a() == null) {
            synchronized(m6.j_2.c()) {
                if (m6.j_2.a() == null) {
                    // An id persisted on an earlier run is preferred over creating a new one.
                    val guid = getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    ).getString("anonymousAppDeviceGUID", null)
                    if (!J6.a_2.b(m6.j_2::class.java)) {
                        try {
                            m6.j_2.e = guid
                        } catch (e: Throwable) {
                            J6.a_2.a(e, m6.j_2::class.java)
                        }
                    }
                    if (m6.j_2.a() == null) {
                        // Reached only when nothing is stored. The new value is persisted so later
                        // processes read it back.
                        val newGuid = "XZ" + UUID.randomUUID()
                        if (!J6.a_2.b(m6.j_2::class.java)) {
                            try {
                                m6.j_2.e = newGuid
                            } catch (e: Throwable) {
                                J6.a_2.a(e, m6.j_2::class.java)
                            }
                        }
                        getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString("anonymousAppDeviceGUID", m6.j_2.a())
                            .apply()
                    }
                }
            }
        }
        // Throws IllegalStateException if the value is still null after both attempts.
        return checkNotNull(m6.j_2.a()) { "Required value was null." }
    }

@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.java: Class<T>
    get() = (this as kotlin.jvm.internal.g_2).a() as Class<T>

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val type = (this as kotlin.jvm.internal.g_2).a()
        // Primitive classes map to their boxed wrapper classes. Any other class, including arrays,
        // is returned unchanged.
        if (type.isPrimitive) {
            when (type.name) {
                "double" -> return java.lang.Double::class.java as Class<T>
                "int" -> return java.lang.Integer::class.java as Class<T>
                "byte" -> return java.lang.Byte::class.java as Class<T>
                "char" -> return java.lang.Character::class.java as Class<T>
                "long" -> return java.lang.Long::class.java as Class<T>
                "void" -> return java.lang.Void::class.java as Class<T>
                "boolean" -> return java.lang.Boolean::class.java as Class<T>
                "float" -> return java.lang.Float::class.java as Class<T>
                "short" -> return java.lang.Short::class.java as Class<T>
            }
        }
        return type as Class<T>
    }

fun <T : Any> Class<T>.toKotlinClass(): kotlin.jvm.internal.i_2 = kotlin.jvm.internal.I_2.a(this)

/**
 * This form returns start exactly at 0 and stop exactly at 1; for example, lerp(10, 20, 0.25) is
 * 12.5. Fractions outside 0..1 extrapolate and are not clamped.
 */
fun lerp(start: Float, stop: Float, fraction: Float) =
    (1 - fraction) * start + fraction * stop

fun enqueueRequestWorker(
    context: Context,
    setup: (androidx.glance.appwidget.protobuf.w_2) -> Unit
): Boolean {
    // Only needed when the flag is set or on vivo devices below API 35.
    if (!B2.E_2.a.get() &&
        (Build.MANUFACTURER != "vivo" || Build.VERSION.SDK_INT >= 35)
    ) {
        return false
    }

    val requestBuilder = D2.n_2.E()
    setup(requestBuilder)
    val request = requestBuilder.a() as D2.n_2

    val workManager = N4.r_2.D0(context)

    // One-time request worker carrying the serialized request
    val oneTimeBuilder = V4.i_2(AsyncRequestWorker::class.java)
    val inputValues = LinkedHashMap<String, Any?>()
    val size: Int
    val bytes: ByteArray
    try {
        size = request.b(null)
        bytes = ByteArray(size)
        val output = androidx.glance.appwidget.protobuf.l_2(bytes, size)
        request.m(output)
        // The serialized size must match the bytes written exactly, or the stored request would be
        // truncated or padded.
        check(output.j0() == 0) { "Did not write as much data as expected." }
    } catch (e: IOException) {
        throw RuntimeException(
            "Serializing " + D2.n_2::class.java.name +
                " to a byte array threw an IOException (should never happen).",
            e
        )
    }
    val boxedBytes = arrayOfNulls<Byte>(size)
    for (i in 0 until size) {
        boxedBytes[i] = bytes[i]
    }
    // The serialized request travels to the worker in its input data under the key "request".
    inputValues["request"] = boxedBytes
    val inputData = M4.i_2(inputValues)
    o6.c_2.i0(inputData)
    (oneTimeBuilder.c as WorkSpec).e = inputData
    workManager.E(oneTimeBuilder.O())

    // Second request worker, enqueued as unique work that is kept if already present.
    val keepEnabledBuilder = V4.i_2(AsyncRequestWorker::class.java)
    keepEnabledBuilder.b0()
    val constraints = M4.e_2(
        W4.d_2(null),
        M4.v_2.NOT_REQUIRED,
        true,
        false,
        false,
        false,
        -1L,
        -1L,
        LinkedHashSet<Any?>().toSet()
    )
    (keepEnabledBuilder.c as WorkSpec).j = constraints
    workManager.F(
        "updateRequestWorkerKeepEnabled",
        M4.m_2.KEEP,
        keepEnabledBuilder.O()
    )
    return true
}

