// Members of app/util2/AppUtils.kt (an R8 bag) that are obfuscated copies of library code, moved here
// verbatim so that the build uses the real libraries: the class's own abstract members are androidx.core
// ResourcesCompat.FontCallback; the companion holds BundleCompat, Compose key events, persistent-collection
// node helpers, PermissionX activity request, navigation navOptions, compose-livedata observeAsState, Kotlin
// collection helpers, Guava LongMath (saturated/checked arithmetic, rounded division, gcd), Gson read-only
// copies, Compose runtime diagnostics, Compose text selection/range helpers, pointer-event await, Modifier
// alpha, Files.move, coroutines awaitClose, Compose Rect contains and lazy-grid item measuring. Nothing in the
// start closure calls them.
package app.util2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import compat.BundleCompatApi34
import kotlin.collections.l_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import launcher.ActivityRequest
import results.ResultData
import app.util.Helpers
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Collections
import java.util.LinkedHashMap

abstract class AppUtils {

    companion object {

        @JvmStatic
        fun getResultData(bundle: Bundle, key: String): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleCompatApi34.getParcelable(bundle, key)
            }
            val type = ResultData::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (type.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun key(event: KeyEvent): Key {
            return Key(event.keyCode)
        }

        // Maps the platform key action to the Compose key event type (2 = down, 1 = up, 0 = unknown).
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun activityRequest(activity: x2.w_2): ActivityRequest {
            val request = ActivityRequest(21)
            request.activity = activity
            return request
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            return navOptions(optionsBuilder)
        }

        @JvmStatic
        @Composable
        fun <R, T : R> LiveData<T>.observeState(initial: R): MutableState<R> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val state = remember {
                @Suppress("UNCHECKED_CAST")
                mutableStateOf(if (isInitialized) value as R else initial)
            }
            DisposableEffect(this, lifecycleOwner) {
                val observer = Observer<T> { state.value = it }
                observe(lifecycleOwner, observer)
                onDispose { removeObserver(observer) }
            }
            return state
        }

        @JvmStatic
        @Composable
        fun <T> LiveData<T>.observeState(): MutableState<T?> {
            return observeState<T?, T>(value)
        }

        @JvmStatic
        fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                this[index] = null
            }
        }

        @JvmStatic
        fun multiplySaturated(a: Long, b: Long): Long {
            val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
            val leadingZerosAB = java.lang.Long.numberOfLeadingZeros(b) + leadingZeros
            val totalLeadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + leadingZerosAB
            if (totalLeadingZeros > 65) {
                return a * b
            }
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            if (!((totalLeadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun <T> readOnlyCopy(list: List<T>): List<T> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableList(ArrayList(list))
                }
                return Collections.singletonList(list.first())
            }
            return emptyList()
        }

        @JvmStatic
        fun <K, V> readOnlyCopy(map: Map<K, V>): Map<K, V> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return Collections.unmodifiableMap(LinkedHashMap(map))
                }
                val entry = map.entries.first()
                return Collections.singletonMap(entry.key, entry.value)
            }
            return emptyMap()
        }

        // Attaches the Compose stack trace once; returns whether a non-empty trace was attached.
        @JvmStatic
        fun Throwable.attachComposeDiagnostics(trace: () -> List<ComposeStackTraceFrame>): Boolean {
            if (suppressedExceptions.any { it is DiagnosticComposeException }) {
                return false
            }
            var attached = false
            val diagnostic: Throwable? = try {
                val frames = trace()
                val empty = frames.isEmpty()
                attached = !empty
                if (!empty) DiagnosticComposeException(frames) else null
            } catch (e: Throwable) {
                e
            }
            if (diagnostic != null) {
                addSuppressed(diagnostic)
            }
            return attached
        }

        @JvmStatic
        fun rangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var targetMin = target.min
            var targetMax = target.max
            if ((deleted.min < target.max) and (target.min < deleted.max)) {
                if ((deleted.min <= target.min) and (target.max <= deleted.max)) {
                    targetMin = deleted.min
                    targetMax = targetMin
                } else if ((target.min <= deleted.min) and (deleted.max <= target.max)) {
                    targetMax -= deleted.length
                } else {
                    val deletedMin = deleted.min
                    if (targetMin >= deleted.max || deletedMin > targetMin) {
                        targetMax = deleted.min
                    } else {
                        targetMin = deleted.min
                        targetMax -= deleted.length
                    }
                }
            } else if (targetMax > deleted.min) {
                targetMin -= deleted.length
                targetMax -= deleted.length
            }
            return TextRange(targetMin, targetMax)
        }

        @JvmStatic
        fun selectionAtBoundaries(layout: c6.o_2, boundary: i0.h_2): i0.t {
            val info = layout.d as D.h_2
            val crossed = layout.g() == i0.i_2.CROSSED
            return i0.t(
                anchorAtBoundary(info, crossed, true, boundary),
                anchorAtBoundary(info, crossed, false, boundary),
                crossed,
            )
        }

        // Waits until every pointer of an event is newly pressed and returns the first change.
        @JvmStatic
        suspend fun awaitPressedEvent(scope: T0.E_2): Any? {
            var event = scope.b(T0.k_2.Main)
            while (true) {
                val pointerEvent = event as T0.j_2
                val type = pointerEvent.d
                val changes = pointerEvent.a
                if ((type and 0x42) != 0) {
                    var allPressed = true
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index] as T0.q_2
                        if (change.b() || change.h || !change.d) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
                event = scope.b(T0.k_2.Main)
            }
        }

        @JvmStatic
        fun insertEntryAt(keys: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newKeys = arrayOfNulls<Any?>(keys.size + 2)
            keys.copyInto(newKeys, 0, 0, index)
            keys.copyInto(newKeys, index + 2, index, keys.size)
            newKeys[index] = key
            newKeys[index + 1] = value
            return newKeys
        }

        @JvmStatic
        fun removeEntryAt(index: Int, keys: Array<Any?>): Array<Any?> {
            val newKeys = arrayOfNulls<Any?>(keys.size - 2)
            keys.copyInto(newKeys, 0, 0, index)
            keys.copyInto(newKeys, index, index + 2, keys.size)
            return newKeys
        }

        @JvmStatic
        fun removeNodeAt(index: Int, nodes: Array<Any?>): Array<Any?> {
            val newNodes = arrayOfNulls<Any?>(nodes.size - 1)
            nodes.copyInto(newNodes, 0, 0, index)
            nodes.copyInto(newNodes, index, index + 1, nodes.size)
            return newNodes
        }

        @JvmStatic
        fun subarrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: l_2): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun updateAnchor(layout: c6.o_2, info: D.h_2, previous: i0.s_2): i0.s_2 {
            val endOffset = info.c
            val startOffset = info.b_3
            val isStartHandle = layout.b
            val currentOffset = if (isStartHandle) startOffset else endOffset
            val textLayout = info.e as app.codec.K_2
            val previousOffset = info.d
            val currentLine = lazy(LazyThreadSafetyMode.NONE, i0.v_2(info, currentOffset))
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val anchor = lazy(LazyThreadSafetyMode.NONE, i0.w_2(info, currentOffset, otherOffset, layout, currentLine))
            if (1L != previous.c) {
                return anchor.value as i0.s_2
            }
            if (currentOffset == previousOffset) {
                return previous
            }
            val previousLine = textLayout.b.d(previousOffset)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return anchor.value as i0.s_2
            }
            val anchorOffset = previous.b
            val wordBoundary = textLayout.j(anchorOffset)
            val crossStatus = if (startOffset < endOffset) {
                i0.i_2.NOT_CROSSED
            } else if (startOffset > endOffset) {
                i0.i_2.CROSSED
            } else {
                i0.i_2.COLLAPSED
            }
            val movedOutward = if ((crossStatus == i0.i_2.CROSSED) xor isStartHandle) {
                currentOffset < previousOffset
            } else {
                currentOffset > previousOffset
            }
            if (previousOffset == -1 || currentOffset != previousOffset && movedOutward) {
                if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.b(currentOffset)
                }
                return anchor.value as i0.s_2
            }
            return info.b(currentOffset)
        }

        @JvmStatic
        fun Modifier.withAlpha(alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return this
            }
            return graphicsLayer(alpha = alpha, clip = true)
        }

        @JvmStatic
        fun anchorAtBoundary(info: D.h_2, crossed: Boolean, isStart: Boolean, boundary: i0.h_2): i0.s_2 {
            val range = boundary.a(info, if (isStart) info.b_3 else info.c)
            val offset = if (crossed xor isStart) {
                range shr 32
            } else {
                0xffffffffL and range
            }
            return info.b(offset.toInt())
        }

        @JvmStatic
        fun File.moveFileTo(toFile: File): Boolean {
            return try {
                Files.move(toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                true
            } catch (e: IOException) {
                false
            }
        }

        @JvmStatic
        suspend fun awaitProducerClose(scope: ProducerScope<*>, block: () -> Unit) {
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun anchorWithOffset(anchor: i0.s_2, info: D.h_2, offset: Int): i0.s_2 {
            val direction = (info.e as app.codec.K_2).a(offset)
            val selectableId = anchor.c
            return i0.s_2(direction, offset, selectableId)
        }

        @JvmStatic
        fun addChecked(a: Long, b: Long): Long {
            val result = a + b
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            var quotient = p / q
            val remainder = p - q * quotient
            if (remainder == 0L) {
                return quotient
            }
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    Helpers.checkRoundingUnnecessary(remainder == 0L)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    val comparison = absRemainder - (Math.abs(q) - absRemainder)
                    if (comparison == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                    } else {
                        comparison > 0L
                    }
                }
                else -> throw AssertionError()
            }
            if (increment) {
                quotient += signum.toLong()
            }
            return quotient
        }

        // Binary GCD.
        @JvmStatic
        fun gcdOf(a: Long, b: Long): Long {
            Helpers.checkNonNegative("a", a)
            Helpers.checkNonNegative("b", b)
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            val trailingZerosA = java.lang.Long.numberOfTrailingZeros(a)
            var reducedA = a shr trailingZerosA
            val trailingZerosB = java.lang.Long.numberOfTrailingZeros(b)
            var reducedB = b shr trailingZerosB
            while (reducedA != reducedB) {
                val delta = reducedA - reducedB
                val minDeltaOrZero = (delta shr 63) and delta
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                reducedB += minDeltaOrZero
                reducedA = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return reducedA shl Math.min(trailingZerosA, trailingZerosB)
        }

        @JvmStatic
        fun measureItem(
            scope: S.G_2,
            index: Int,
            constraints: Long,
            keys: T.p_2,
            offset: Long,
            alignment: Alignment.Vertical,
            layoutDirection: LayoutDirection,
            span: Int,
            cache: D.A_2,
        ): T.g_2 {
            val orientation = Orientation.Vertical
            val key = keys.b(index)
            var placeables = cache.b(index) as List<*>?
            if (placeables == null) {
                val measurables = scope.b(index)
                val size = measurables.size
                val measured = ArrayList<Any?>(size)
                for (position in 0 until size) {
                    measured.add((measurables[position] as X0.N_2).y(constraints))
                }
                cache.h(index, measured)
                placeables = measured
            }
            return T.g_2(index, span, placeables, offset, key, alignment, layoutDirection)
        }

    }

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)
}
