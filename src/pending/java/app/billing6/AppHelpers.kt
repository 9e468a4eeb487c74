/*
 * Collects static helpers in the companion object of an abstract class. They cover screen-width
 * scaling of dimensions, reflection lookups that turn failures into null, ASCII-only case folding,
 * loading animation compositions, computing job run times and scroll metrics, gathering user
 * properties and user data, logging push-message events, and a set of composable screens and
 * widgets. The only mutable field is compatEnabled, which setSuppressLayoutCompat reads and
 * clears. The composable functions share one shape: they fold composer checks of each argument
 * into a dirty mask, pass it to composer.S, then either run their body or call composer.V, and
 * finally store a block built from their arguments into the d field of composer.t() when that is
 * non-null. Values kept between calls are read with composer.P() and replaced through composer.n0
 * only when P() returns n0.m_2.a or an input check reports a change.
 */
package app.billing6

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.J_2
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.testsolution.ids.IDs
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Subclasses supply O, P and wrapFilters, but nothing in the companion object calls them, so every
 * helper below works without an instance.
 */
abstract class AppHelpers {

    abstract fun O(value: Boolean)

    abstract fun P(value: Boolean)

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        // Starts true and is shared by every caller in the process. setSuppressLayoutCompat sets
        // it to false the first time F4.w_2.b throws NoSuchMethodError below API 29, and from then
        // on skips that call on those versions. Because it is a public var, other code may set it
        // back.
        @JvmStatic
        var compatEnabled: Boolean = true

        // Chooses the reference width from bit 1 of defaults, 360 when set and 375 otherwise, then
        // delegates to scaleDimension. Example: value 16.0 with defaults 1 scales against 360, and
        // with defaults 0 against 375.
        @JvmStatic
        fun scaledDp(
            value: Double,
            sizeConfigManager: n0.s_2,
            changed: Int,
            defaults: Int
        ): Float {
            val baseScreenWidth = if (defaults and 1 != 0) 360f else 375f
            val basedValue = value.toFloat()

            return scaleDimension(basedValue, baseScreenWidth, sizeConfigManager)
        }

        // Returns value times the ratio of a computed width to baseScreenWidth. Example: if
        // phoneScreenWidth comes out as 390 and baseScreenWidth is 375, a value of 16 gives 16 /
        // 375 * 390 = 16.64. The c0 call at the start and the p(false) call at the end lie on the
        // single path through the body, so an early return added between them would break that
        // pairing.
        @JvmStatic
        fun scaleDimension(
            value: Float,
            baseScreenWidth: Float,
            sizeConfigManager: n0.s_2
        ): Float {
            sizeConfigManager.c0(-2055832595)
            // The a1.j0_2.h lookup must yield a w1.c_2; otherwise the cast throws
            // ClassCastException before p(false) is reached.
            val density = sizeConfigManager.j(a1.j0_2.h) as w1.c_2
            // toPixels does the same a1.j0_2.h lookup and calls g0, so this is g0 applied to
            // w1.h_2.b(ri.d_2.a.a) divided by g0(1f). Both sides are Float, so a zero divisor
            // gives Infinity or NaN instead of throwing.
            val phoneScreenWidth = toPixels(w1.h_2.b(ri.d_2.a.a), sizeConfigManager) / density.g0(1f)
            val scaleFactor = value / baseScreenWidth
            val result = phoneScreenWidth * scaleFactor
            sizeConfigManager.p(false)
            return result
        }

        // Int form of scaledDp with the sizeConfigManager parameter moved last: bit 1 of defaults
        // picks 360, otherwise 375. Example: value 20 with defaults 0 becomes scaleDimension(20f,
        // 375f, sizeConfigManager).
        @JvmStatic
        fun scaleDimensionInt(
            value: Int,
            changed: Int,
            defaults: Int,
            sizeConfigManager: n0.s_2
        ): Float {
            val baseScreenWidth = if ((defaults and 1) != 0) 360f else 375f
            val basedValue = value.toFloat()

            return scaleDimension(basedValue, baseScreenWidth, sizeConfigManager)
        }

        // Reads the same a1.j0_2.h value as scaleDimension and returns its T of px. This method
        // adds no arithmetic of its own, so any conversion lives in w1.c_2.
        @JvmStatic
        fun pxToDp(px: Float, composer: n0.s_2): Float {
            val density = composer.j(a1.j0_2.h) as w1.c_2
            return density.T(px)
        }

        // Int counterpart of pxToDp that calls Q on the looked-up w1.c_2 instead of T.
        @JvmStatic
        fun intPxToDp(px: Int, composer: n0.s_2): Float {
            val density = composer.j(a1.j0_2.h) as w1.c_2
            return density.Q(px)
        }

        // Needs no composer: it multiplies by displayMetrics.density from the resources of
        // hh.a_2.a(). For example, 10 dp on a device with density 2.75 gives 27.5. The result is
        // not rounded, so callers that need whole pixels must round it themselves.
        @JvmStatic
        fun dpToPx(dp: Float): Float {
            return dp * hh.a_2.a().resources.displayMetrics.density
        }

        // Both tests must pass: density at least 2.6 and Ch.b.a() at least 1080. Example: density
        // 3.0 with 1080 gives true, density 2.5 with 2400 gives false, and density 2.6 with 1079
        // gives false.
        @JvmStatic
        fun isLargeScreen(): Boolean {
            val context = hh.a_2.a()
            val density = context.resources.displayMetrics.density
            val height = Ch.b.a()
            return density >= 2.6f && height >= 1080
        }

        // Divides the int from the Ch.b.b lazy value by Ch.b.a() and compares the Float quotient
        // with 2.1111112. Example: 2400 over 1080 is about 2.22, so true; 1920 over 1080 is about
        // 1.78, so false. Because the division is in Float, a zero divisor gives Infinity (true)
        // for a positive numerator and NaN (false) for zero, without throwing. Ch.b.b must hold a
        // Lazy, or the cast throws.
        @JvmStatic
        fun isTallAspect(): Boolean {
            val screenWidth = ((Ch.b.b as Lazy<*>).value as Number).toInt()
            val screenHeight = Ch.b.a()
            val aspectRatio = screenWidth.toFloat() / screenHeight
            return aspectRatio >= 2.1111112f
        }

        // Returns null instead of throwing in every handled case. These are: J6.a_2.b reports true
        // for this class; invoke throws IllegalAccessException or InvocationTargetException (the
        // latter carries whatever the target method threw); or any other Throwable occurs, which
        // is first handed to J6.a_2.a with this class. A method that itself returns null, or a
        // void method, also yields null, so the result alone cannot tell success from failure.
        @JvmStatic
        fun invokeMethodSafely(
            method: Method,
            expectedType: Class<*>,
            target: Any?,
            vararg args: Any?
        ): Any? {
            if (J6.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                // A null target is passed through without a cast, which Method.invoke accepts for
                // static methods. A non-null target that is not an instance of expectedType throws
                // ClassCastException here and lands in the outer catch.
                val castTarget = if (target != null) expectedType.cast(target) else target
                try {
                    // The spread arguments must match the reflected signature in count and type;
                    // otherwise invoke throws IllegalArgumentException, which only the outer
                    // handler catches.
                    method.invoke(castTarget, *args)
                } catch (e1: IllegalAccessException) {
                    null
                } catch (e2: InvocationTargetException) {
                    null
                }
            } catch (t: Throwable) {
                J6.a_2.a(t, AppHelpers::class.java)
                null
            }
        }

        // getMethod sees only public methods, including those inherited from superclasses and
        // interfaces. An unknown name or parameter list gives null through the
        // NoSuchMethodException catch. A SecurityException or any other Throwable goes to J6.a_2.a
        // with this class and also gives null, as does the J6.a_2.b guard.
        @JvmStatic
        fun getMethodSafely(
            clazz: Class<*>,
            methodName: String,
            vararg parameterTypes: Class<*>?
        ): Method? {
            if (J6.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getMethod(methodName, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (t: Throwable) {
                J6.a_2.a(t, AppHelpers::class.java)
                null
            }
        }

        // Unlike getMethodSafely, getDeclaredMethod finds methods of any visibility, but only
        // those declared on clazz itself, not inherited ones. A non-public Method returned here
        // makes invokeMethodSafely return null through IllegalAccessException unless
        // setAccessible(true) is called on it first.
        @JvmStatic
        fun getDeclaredMethodSafely(
            clazz: Class<*>,
            methodName: String,
            vararg parameterTypes: Class<*>?
        ): Method? {
            if (J6.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getDeclaredMethod(methodName, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (t: Throwable) {
                J6.a_2.a(t, AppHelpers::class.java)
                null
            }
        }

        // Class.forName uses the caller's class loader and initializes the class. A failing static
        // initializer therefore raises ExceptionInInitializerError, which the outer catch passes
        // to J6.a_2.a before returning null. A class that simply does not exist returns null
        // without that report.
        @JvmStatic
        fun loadClassSafely(className: String): Class<*>? {
            if (J6.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    Class.forName(className)
                } catch (e: ClassNotFoundException) {
                    null
                }
            } catch (t: Throwable) {
                J6.a_2.a(t, AppHelpers::class.java)
                null
            }
        }

        // Returns the very same instance when no A–Z appears, so input with no capitals allocates
        // nothing. At the first uppercase ASCII letter it copies the string once and, from that
        // index on, flips bit 0x20 of each A–Z: 'Q' (0x51) becomes 'q' (0x71). Other characters,
        // including non-ASCII letters such as 'Ä', are left as they are, and 'I' becomes 'i'
        // whatever the default locale is.
        @JvmStatic
        fun toLowerAscii(string: String): String {
            var i = 0
            while (true) {
                if (i >= string.length) {
                    return string
                }
                val c: Char = string.get(i)
                if (c in 'A'..'Z') {
                    val charArray = string.toCharArray()
                    // Starting at i rather than 0 is enough, because the scan above found no
                    // uppercase letter before i.
                    var j = i
                    while (j < string.length) {
                        val current: Char = charArray.get(j)
                        if (current in 'A'..'Z') {
                            charArray[j] = (current.code xor 0x20).toChar()
                        }
                        j++
                    }
                    return String(charArray)
                }
                i++
            }
        }

        // Mirror of toLowerAscii for a–z. It returns the input instance when there is nothing to
        // change; otherwise it copies once and clears bit 0x20 on each lowercase ASCII letter from
        // the first one found. So 'z' (0x7A) becomes 'Z' (0x5A), while 'ß' and 'é' stay unchanged.
        @JvmStatic
        fun toUpperAscii(string: String): String {
            var i = 0
            while (true) {
                if (i >= string.length) {
                    return string
                }
                val c: Char = string.get(i)
                if (c in 'a'..'z') {
                    val charArray = string.toCharArray()
                    var j = i
                    while (j < string.length) {
                        val current: Char = charArray.get(j)
                        if (current in 'a'..'z') {
                            charArray[j] = (current.code xor 0x20).toChar()
                        }
                        j++
                    }
                    return String(charArray)
                }
                i++
            }
        }

        // Compares ASCII letters without regard to case and everything else exactly. The identity
        // check returns true at once, different lengths return false, and each position must hold
        // either the same char or two letters that differ only in case. Example: "Content-Type"
        // equals "content-type", but 'É' does not match 'é' because both lie outside a–z.
        @JvmStatic
        fun equalsIgnoreCaseAscii(str1: String, str2: String): Boolean {
            val length1: Int = str1.length
            if (str1 === str2) {
                return true
            }
            if (length1 != str2.length) {
                return false
            }
            var index = 0
            while (index < length1) {
                val charAt: Char = str1.get(index)
                val otherChar: Char = str2.get(index)
                if (charAt != otherChar) {
                    // Offset from 'a' after folding to lower case; only letters may differ by case.
                    val c: Char = ((charAt.code or 0x20) - 97).toChar()
                    if (c >= '\u001a' || c != (((otherChar.code or 0x20) - 97).toChar())) {
                        return false
                    }
                }
                index++
            }
            return true
        }

        // When cacheKey equals the sentinel string, the key becomes "asset_" plus lottieSpec.a, so
        // an a of "intro.json" yields "asset_intro.json". Any other value, null included, is
        // passed on unchanged. Both branches hand r5.j_2 the application context, so the given
        // context itself is never passed on.
        @JvmStatic
        fun loadLottieTask(
            context: Context,
            lottieSpec: v5.n_2,
            cacheKey: String?
        ): r5.z_2 {
            val internalDefaultCacheKey = "__LottieInternalDefaultCacheKey__"

            if (cacheKey == internalDefaultCacheKey) {
                val asset = lottieSpec.a
                val resolvedCacheKey = "asset_" + asset
                val appContext = context.applicationContext

                return r5.m_2.a(resolvedCacheKey, r5.j_2(appContext, asset, resolvedCacheKey, 1), null)
            } else {
                val asset = lottieSpec.a
                val appContext = context.applicationContext

                return r5.m_2.a(cacheKey, r5.j_2(appContext, asset, cacheKey, 1), null)
            }
        }

        // Keeps two values between calls. The first is a state holder for the result, recreated
        // with an empty v5.m_2 whenever spec is reported changed. The second is a task from
        // loadLottieTask, recreated when spec or the key bits change. It then passes an Fg.o_2
        // block, spec and the sentinel string to n0.c_2.g, and returns the v5.m_2 the holder
        // contains at this moment; that is the empty one until something stores another.
        @JvmStatic
        fun rememberLottieComposition(
            spec: v5.n_2,
            cacheKey: String?,
            composer: n0.s_2,
            changed: Int,
            defaults: Int
        ): v5.m_2 {
            composer.d0(-1248473602)
            // When bit 2 of defaults is set, the cacheKey argument is ignored and null is used.
            val resolvedCacheKey = if ((defaults and 2) != 0) null else cacheKey

            val retry = K.J_2(3, 3, null)
            val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
            composer.d0(1388713885)
            val specBits = (changed and 0xe) xor 6
            // Trace: with changed = 4, (4 and 0xe) xor 6 is 2, which is not above 4, but changed
            // and 6 equals 4, so specChanged is true without calling composer.f. With changed = 0
            // the xor gives 6, so composer.f(spec) decides.
            val specChanged = (specBits > 4 && composer.f(spec)) || (changed and 6) == 4
            var resultState = composer.P()
            val empty = n0.m_2.a
            if (specChanged || resultState === empty) {
                resultState = n0.c_2.x(v5.m_2())
                composer.n0(resultState)
            }
            val result = resultState as app.core2.Z_2
            composer.p(false)
            composer.d0(1388714176)
            // Repeats the spec test and ors in a second test on bits 0x6000 of changed, which
            // calls composer.f on the sentinel string rather than on cacheKey. Either test being
            // true causes a new task to be built.
            val taskChanged = ((specBits > 4 && composer.f(spec)) || (changed and 6) == 4) or
                ((((changed and 0xe000) xor 0x6000) > 16384 && composer.f("__LottieInternalDefaultCacheKey__")) ||
                    (changed and 0x6000) == 16384)
            var taskState = composer.P()
            if (taskChanged || taskState === empty) {
                // The task is built with the sentinel key, so loadLottieTask takes its "asset_"
                // branch here; the resolved cacheKey reaches only the Fg.o_2 block.
                taskState = loadLottieTask(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.n0(taskState)
            }
            composer.p(false)
            n0.c_2.g(
                spec,
                "__LottieInternalDefaultCacheKey__",
                Fg.o_2(retry, context, spec, resolvedCacheKey, result, null),
                composer
            )
            // The cast requires the holder to contain a v5.m_2; any other type stored into it
            // would throw ClassCastException here.
            val value = result.value as v5.m_2
            composer.p(false)
            return value
        }

        // Turns the task's callbacks into a suspension, then loads extra assets on Dispatchers.IO
        // before returning. The order is fixed: wait for the task, then run the tf.i_2 block with
        // imageAssetsFolder only when composition.d is non-empty, then run the Dg.e0_2 block with
        // the font arguments only when composition.f is non-empty. The same composition object is
        // returned, so whatever those blocks attach to it is visible to the caller.
        @JvmStatic
        suspend fun loadComposition(
            context: Context,
            spec: v5.n_2,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String?,
            cacheKey: String?
        ): r5.i_2 {
            val task = loadLottieTask(context, spec, cacheKey)
            // task.b and task.a each receive a v5.o_2 bound to the same continuation, told apart
            // by the tags 0 and 1. Both are registered before the coroutine suspends, and a
            // CancellableContinuation may be resumed only once. If the caller is cancelled while
            // waiting, CancellationException is thrown from here.
            val composition = suspendCancellableCoroutine<r5.i_2> { continuation ->
                task.b(v5.o_2(continuation, 0))
                task.a(v5.o_2(continuation, 1))
            }
            if (!composition.d.isEmpty()) {
                withContext(
                    Dispatchers.IO,
                    tf.i_2(composition, context, imageAssetsFolder, null, 1) as suspend CoroutineScope.() -> Any?
                )
            }
            if (!composition.f.isEmpty()) {
                withContext(
                    Dispatchers.IO,
                    Dg.e0_2(composition, context, fontAssetsFolder, fontFileExtension, null, 10)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            return composition
        }

        // Blocks the calling thread until block finishes and returns its result.
        // Thread.interrupted() runs first to clear and discard the thread's interrupt status,
        // because runBlocking reacts to an interrupted thread; that interrupt is then lost to any
        // later code on this thread. The block is adapted through af.m_2 and must fit the cast to
        // a suspend function on CoroutineScope.
        @JvmStatic
        fun runBlockingCoroutine(block: Function2<*, *, *>): Any? {
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext, af.m_2(block, null) as suspend CoroutineScope.() -> Any?)
        }

        // useFirst selects the v field of the R.r_2 at index, otherwise its w field. An index
        // outside layout.m fails in m.get, and an element that is not an R.r_2 fails in the cast.
        @JvmStatic
        fun pickSizeValue(useFirst: Boolean, layout: R.q_2, index: Int): Int {
            return if (useFirst) {
                (layout.m.get(index) as R.r_2).v
            } else {
                (layout.m.get(index) as R.r_2).w
            }
        }

        // Builds one state object from M4.z_2.c and gives it to two places. M4.A_2 receives it
        // along with executor, tracer, tag and callable, and the returned M4.z_2 holds the same
        // instance. The caller thus gets the exact state the work was given, together with the
        // future from com.bumptech.glide.f_2.E.
        @JvmStatic
        fun runTracedFuture(
            tracer: M4.k_2,
            tag: String,
            executor: Executor,
            callable: Function0<*>
        ): M4.z_2 {
            val state = J_2(M4.z_2.c)
            val future = com.bumptech.glide.f_2.E(M4.A_2(executor, tracer, tag, callable, state))
            return M4.z_2(state, future)
        }

        @JvmStatic
        fun getStartSessionUri(context: Context): Uri {
            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append("content://")
            stringBuilder.append(context.getPackageName())
            stringBuilder.append(".le_session/start")
            return Uri.parse(stringBuilder.toString())
        }

        // Same as getStartSessionUri except that the last path segment is end, so both URIs share
        // one authority and differ only in their path.
        @JvmStatic
        fun getEndSessionUri(context: Context): Uri {
            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append("content://")
            stringBuilder.append(context.getPackageName())
            stringBuilder.append(".le_session/end")
            return Uri.parse(stringBuilder.toString())
        }

        // Merges each entry of hashMap into the shared ConcurrentHashMap m6.u.e, then schedules
        // the whole map to be saved. For each entry, chars up to and including space are trimmed
        // from both ends of the value; the result goes with its key to userDataStore.c, and that
        // output through E6.L_2.K. A new key stores that result alone, while an existing key keeps
        // a comma-separated list of at most five results. After the loop, E6.L_2.E serializes
        // every key in the shared map, not only those just passed, and ch.b(serialized, 2) is
        // executed on l6.p_2.c().
        @JvmStatic
        fun storeUserData(hashMap: HashMap<String, String>) {
            @Suppress("UNCHECKED_CAST")
            val mutableData = m6.u.e as ConcurrentHashMap<String, String>
            val userDataStore = m6.u.a
            // Both the shared map and m6.u.a are read before this guard, so they are looked up
            // even when J6.a_2.b makes the method return without storing anything.
            if (J6.a_2.b(m6.u::class.java)) {
                return
            }
            try {
                // userDataStore.b() runs only while m6.u.c holds false, and always before any
                // entry is converted by c on the same object.
                if (!m6.u.c.get()) {
                    userDataStore.b()
                }
                for ((key, value) in hashMap) {
                    val hashedValue = E6.L_2.K(userDataStore.c(key, value.trim { it <= ' ' }))

                    if (mutableData.containsKey(key)) {
                        val currentValue = mutableData[key]
                        val previousValues: Array<String> =
                            currentValue?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                        val previousSet = linkedSetOf(*previousValues)
                        if (previousSet.contains(hashedValue)) {
                            // This return leaves storeUserData entirely, not just this entry. When
                            // a converted value is already listed for its key, later entries of
                            // hashMap are not merged and the serialize-and-execute step does not
                            // run.
                            return
                        }
                        val stringBuilder = StringBuilder()
                        if (previousValues.isEmpty()) {
                            stringBuilder.append(hashedValue)
                        } else if (previousValues.size < 5) {
                            stringBuilder.append(currentValue)
                            stringBuilder.append(",")
                            stringBuilder.append(hashedValue)
                        } else {
                            // Keep only the four most recent values plus the new one.
                            for (i in 1 until 5) {
                                stringBuilder.append(previousValues[i])
                                stringBuilder.append(",")
                            }
                            stringBuilder.append(hashedValue)
                            previousSet.remove(previousValues[0])
                        }
                        mutableData.put(key, stringBuilder.toString())
                    } else {
                        mutableData.put(key, hashedValue)
                    }
                }

                // Serialization happens once after the loop, so one save covers every entry passed
                // in this call.
                val serialized = E6.L_2.E(mutableData)
                if (J6.a_2.b(userDataStore)) {
                    return
                }
                try {
                    // Errors thrown while submitting to the executor are reported to J6.a_2.a with
                    // userDataStore; errors earlier in the method are reported with the m6.u class
                    // instead.
                    l6.p_2.c().execute(ch.b(serialized, 2))
                } catch (t: Throwable) {
                    J6.a_2.a(t, userDataStore)
                }
            } catch (t: Throwable) {
                J6.a_2.a(t, m6.u::class.java)
            }
        }

        // Depth-first search that returns true as soon as emittable, or any descendant reached
        // through z2.h_2 children, is a B2.A_2. Children are visited in list order and the search
        // stops at the first match. A child that is not a z2.f_2 throws ClassCastException, and
        // recursion depth equals nesting depth.
        @JvmStatic
        fun containsMatchingEmittable(emittable: z2.f_2): Boolean {
            if (emittable is B2.A_2) {
                return true
            }
            if (emittable is z2.h_2) {
                val children = emittable.b_3
                if (!children.isEmpty()) {
                    for (index in 0 until children.size) {
                        if (containsMatchingEmittable(children.get(index) as z2.f_2)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // From API 29 the F4.w_2.b call is made directly every time. Below 29 it is attempted only
        // while compatEnabled is true, and the first NoSuchMethodError turns the flag off for the
        // whole process, so later calls below 29 do nothing. Any other error from F4.w_2.b reaches
        // the caller.
        @JvmStatic
        fun setSuppressLayoutCompat(layout: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                F4.w_2.b(layout, suppress)
                return
            }
            if (compatEnabled) {
                try {
                    F4.w_2.b(layout, suppress)
                } catch (e1: NoSuchMethodError) {
                    compatEnabled = false
                }
            }
        }

        // Checks min before max, so when min exceeds max the result depends on the side: clamp(5,
        // 10, 3) is 10 while clamp(20, 10, 3) is 3. With min <= max, clamp(7, 0, 5) is 5 and
        // clamp(-2, 0, 5) is 0.
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            return if (value > max) max else value
        }

        // Applies exactly one rule, checked in this order: an override time for periodic work, a
        // back-off delay, the periodic schedule, and finally the one-time delay. All durations are
        // added to lastEnqueueTime, so they must share its unit. Long.MAX_VALUE serves both as the
        // "no override" marker and as the result for one-time work whose lastEnqueueTime is -1.
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: M4.a_2,
            backoffDelayDuration: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            nextScheduleTimeOverride: Long
        ): Long {
            // A non-periodic call ignores the override and falls through. For periodic work after
            // the first period, the override cannot be earlier than lastEnqueueTime + 900000. With
            // lastEnqueueTime 1,000,000 and override 1,500,000 the result is 1,900,000, while an
            // override of 2,500,000 is returned as is.
            if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
                if (periodCount != 0) {
                    val earliest = lastEnqueueTime + 900000L
                    if (nextScheduleTimeOverride < earliest) {
                        return earliest
                    }
                }
                return nextScheduleTimeOverride
            }

            if (isBackedOff) {
                // Any policy other than LINEAR takes the scalb branch. LINEAR gives delay times
                // attempts: 30,000 with runAttemptCount 3 gives 90,000. The other branch gives
                // delay times 2 to the power (attempts - 1): 30,000 with 3 attempts gives 120,000,
                // and with 0 attempts gives 15,000.
                val backoff = if (backoffPolicy == M4.a_2.LINEAR) {
                    backoffDelayDuration * runAttemptCount
                } else {
                    // Math.scalb works on Float, so large delays lose precision before toLong. A
                    // result too large for Float becomes Infinity, which toLong turns into
                    // Long.MAX_VALUE before the cap below limits it.
                    Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
                }
                // The back-off is capped at 18,000,000 before it is added: 30,000 with 11
                // exponential attempts is 30,720,000, so the result is lastEnqueueTime +
                // 18,000,000.
                return lastEnqueueTime + (if (backoff > 18000000L) 18000000L else backoff)
            }

            if (isPeriodic) {
                // The first period waits initialDelay after lastEnqueueTime; later periods wait
                // intervalDuration.
                val next = if (periodCount == 0) {
                    lastEnqueueTime + initialDelay
                } else {
                    lastEnqueueTime + intervalDuration
                }
                // Flex shifts only the first period. With lastEnqueueTime 0, initialDelay 0,
                // intervalDuration 3,600,000 and flexDuration 900,000, the result is 2,700,000.
                // Later periods return lastEnqueueTime + intervalDuration whatever the flex.
                if (flexDuration != intervalDuration && periodCount == 0) {
                    return intervalDuration - flexDuration + next
                }
                return next
            }

            // Only this one-time path tests for -1; the override, back-off and periodic paths add
            // to lastEnqueueTime as given.
            if (lastEnqueueTime == -1L) {
                return Long.MAX_VALUE
            }
            return lastEnqueueTime + initialDelay
        }

        // Returns 0 when layoutManager.v() or state.b() is 0 or either view is null;
        // computeScrollOffset and computeItemSpan use the same guard. With isVertical false it
        // returns state.b() itself. Otherwise it spreads the distance d(endView) - g(startView)
        // evenly over the positions between the two views and scales it to state.b() positions.
        @JvmStatic
        fun computeScrollRange(
            state: o4.S_2,
            orientation: o4.u,
            startView: View?,
            endView: View?,
            layoutManager: o4.G_2,
            isVertical: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 ||
                startView == null || endView == null) {
                return 0
            }
            if (!isVertical) {
                return state.b()
            }
            val primarySpan = Math.abs(o4.G_2.G(startView) - o4.G_2.G(endView)) + 1
            val secondarySpan = orientation.d(endView) - orientation.g(startView)
            // Example: if G gives positions 10 and 14, primarySpan is 5. With d(endView) -
            // g(startView) equal to 500, each position averages 100, and state.b() of 50 gives
            // 5000. The +1 keeps the divisor at least 1 when both views share a position.
            return (secondarySpan.toFloat() / primarySpan * state.b()).toInt()
        }

        // Uses the same guard as computeScrollRange. The count of positions before the visible
        // pair depends on reversedLayout, and with isVertical false that count is returned
        // directly. Otherwise the count is scaled by the average per-position distance and
        // corrected by m() - g(startView).
        @JvmStatic
        fun computeScrollOffset(
            state: o4.S_2,
            orientation: o4.u,
            startView: View?,
            endView: View?,
            layoutManager: o4.G_2,
            isVertical: Boolean,
            reversedLayout: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 ||
                startView == null || endView == null) {
                return 0
            }
            val minPosition = Math.min(o4.G_2.G(startView), o4.G_2.G(endView))
            val maxPosition = Math.max(o4.G_2.G(startView), o4.G_2.G(endView))

            // Example with state.b() = 50 and views at positions 10 and 14: normally itemsBefore
            // is 10, and with reversedLayout it is 50 - 14 - 1 = 35. The max with 0 stops a
            // position at or beyond b() from producing a negative count.
            val itemsBefore = if (reversedLayout) Math.max(0, state.b() - maxPosition - 1) else Math.max(0, minPosition)

            if (!isVertical) {
                return itemsBefore
            }

            val secondarySpan = Math.abs(orientation.d(endView) - orientation.g(startView))
            val primarySpan = Math.abs(o4.G_2.G(startView) - o4.G_2.G(endView)) + 1
            val spanRatio = secondarySpan.toFloat() / primarySpan

            // Example: itemsBefore 10 and spanRatio 100 give 1000; if m() is 0 and g(startView) is
            // -30, the added term is 30, so Math.round returns 1030. Here secondarySpan is an
            // absolute value, so the ratio is never negative.
            return Math.round(itemsBefore * spanRatio + (orientation.m() - orientation.g(startView)))
        }

        // With isVertical false it returns the number of positions covered by the two views,
        // inclusive: positions 10 and 14 give 5 whichever comes first. Otherwise it returns
        // d(endView) - g(startView) capped at n(): 500 with n() of 800 gives 500, and 900 gives
        // 800.
        @JvmStatic
        fun computeItemSpan(
            state: o4.S_2,
            orientation: o4.u,
            startView: View?,
            endView: View?,
            layoutManager: o4.G_2,
            isVertical: Boolean
        ): Int {
            if (layoutManager.v() == 0 || state.b() == 0 ||
                startView == null || endView == null) {
                return 0
            }
            if (!isVertical) {
                return Math.abs(o4.G_2.G(startView) - o4.G_2.G(endView)) + 1
            }
            val secondarySpan = orientation.d(endView) - orientation.g(startView)
            return Math.min(orientation.n(), secondarySpan)
        }

        // The infix and binds tighter than ==, and every bit of source must be present in
        // event.source, not just one. InputDevice.SOURCE_TOUCHSCREEN (0x1002) includes the class
        // bit SOURCE_CLASS_POINTER (0x2), so a touchscreen event passes a check for either one. A
        // source of 0 makes the test true for every event.
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return event.source and source == source
        }

        // Reads the a1.j0_2.h value from the density argument and returns its g0 of sp;
        // scaleDimension relies on this using the same lookup it uses for its divisor.
        @JvmStatic
        fun toPixels(sp: Float, density: n0.s_2): Float {
            val densityMeasure = density.j(a1.j0_2.h) as w1.c_2
            return densityMeasure.g0(sp)
        }

        // Builds the result from three parts. The maximum is Int.MAX_VALUE or
        // w1.a_2.h(constraints). The minimum is either that maximum or Db.p_2.d applied to
        // X.U_2.m(width), w1.a_2.j(constraints) and the maximum. w1.a_2.g(constraints) is passed
        // through unchanged. All go to X2.b.d0 with zeros in its first and third positions.
        @JvmStatic
        fun textLayoutConstraints(constraints: Long, softWrap: Boolean, overflow: Int, width: Float): Long {
            // && binds tighter than ||. The maximum is Int.MAX_VALUE when softWrap is false and
            // overflow is none of 2, 4 or 5, or whenever w1.a_2.d(constraints) is false, whatever
            // softWrap is. Example: softWrap false with overflow 2 and d true uses h(constraints).
            val maxWidth = if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !w1.a_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                w1.a_2.h(constraints)
            }
            // When j(constraints) already equals the chosen maximum, width is not consulted at
            // all.
            val minWidth = if (w1.a_2.j(constraints) != maxWidth) {
                Db.p_2.d(X.U_2.m(width), w1.a_2.j(constraints), maxWidth)
            } else {
                maxWidth
            }
            return X2.b.d0(0, minWidth, 0, w1.a_2.g(constraints))
        }

        // Builds a fresh map of 15 entries on every call; only the version name is cached, in
        // N4.t.e. Every key is always present, and missing data is replaced rather than left out.
        // Media source and campaign fall back to "unknown" and country to "US". Short version,
        // gaid, AppsFlyer id and app instance id fall back to an empty string.
        @JvmStatic
        fun buildUserProperties(): Map<String, Any> {
            Ih.g_2.b()
            val accountId = cc.d_2.a.g()
            Ih.g_2.b()
            // vip_status is the number 10 when Wc.i_2.b() is true and 0 otherwise, not a boolean.
            val vipStatus = if (Wc.i_2.b()) 10 else 0
            Ih.g_2.b()
            y6.d_2.G()
            // Counts calendar days between two UTC dates, not elapsed 24-hour spans. An install at
            // 23:30 UTC yesterday and a current time of 00:10 UTC today give 1, while 00:10 to
            // 23:50 on the same UTC day gives 0. An eh.c_2.e in the future gives a negative count.
            val daysSinceInstall = ChronoUnit.DAYS.between(
                Instant.ofEpochMilli(eh.c_2.e).atZone(ZoneId.of("UTC")).toLocalDate(),
                LocalDate.now(ZoneId.of("UTC"))
            ).toInt()

            Ih.g_2.b()
            val attribution = R0.c_2.F()
            // Order matters: attribution.d gives "undecided" even for organic installs; next,
            // ORGANIC gives "organic"; only then does an empty attribution.b become "unknown".
            val mediaSource = when {
                attribution.d -> "undecided"
                attribution.a == dh.h_2.ORGANIC -> "organic"
                attribution.b.isEmpty() -> "unknown"
                else -> attribution.b
            }

            Ih.g_2.b()
            val campaign = R0.c_2.F().c.ifEmpty { "unknown" }

            Ih.g_2.b()
            val shortVersion: String?
            if (!TextUtils.isEmpty(N4.t.e)) {
                shortVersion = N4.t.e
            } else {
                val packageManager = y6.d_2.G().packageManager
                shortVersion = try {
                    val versionName = packageManager.getPackageInfo(y6.d_2.G().packageName, 16384).versionName
                    N4.t.e = versionName
                    if (versionName == null || versionName.length == 0) null else N4.t.e
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    N4.t.e
                }
            }

            // app_info_version is the text form of s(), while app_info_version_code below holds
            // the value of a second s() call unconverted.
            val appVersion = Ih.g_2.b().s().toString()

            val country = N4.t.Q().ifEmpty { "US" }

            val language = Locale.getDefault().language

            // rawOffset excludes daylight saving, so a zone at UTC+5:30 gives 19800 all year, and
            // a zone at UTC+1 with summer time still gives 3600 in summer.
            val timeZoneOffsetSeconds = TimeZone.getDefault().rawOffset / 1000

            Ih.g_2.b()
            val gaIdProvider = IDs.instance.getGAID()
            // An empty string is used unless the second element is Ea.e_2.NOT_ERR; even then, a
            // null first element also becomes empty.
            val gaid = if (gaIdProvider.second != Ea.e_2.NOT_ERR) "" else (gaIdProvider.first as String?) ?: ""

            Ih.g_2.b()
            // The AppsFlyer id is read only while dh.a_2.a holds true and y6.d_2.G().d() is true.
            // When d() is false, c() is called and this call reports an empty id whatever c()
            // does.
            val appsFlyerId = if (dh.a_2.a.value as Boolean) {
                if (!y6.d_2.G().d()) {
                    y6.d_2.G().c()
                    ""
                } else {
                    AppsFlyerLib.getInstance().getAppsFlyerUID(y6.d_2.G()) ?: ""
                }
            } else ""

            Ih.g_2.b()
            val appInstanceId = D7.b.d ?: ""
            val versionCode = Ih.g_2.b().s()

            return mapOf(
                "account_id" to accountId,
                "vip_status" to vipStatus,
                "days_since_install" to daysSinceInstall,
                "af_media_source" to mediaSource,
                "af_campaign" to campaign,
                "app_info_short_version" to (shortVersion ?: ""),
                "app_info_version" to appVersion,
                "country" to country,
                "device_info_os_version" to Build.VERSION.RELEASE,
                "device_info_language" to language,
                "device_info_time_zone_offset_seconds" to timeZoneOffsetSeconds,
                "gaid" to gaid,
                "appsflyer_id" to appsFlyerId,
                "app_instance_id" to appInstanceId,
                "app_info_version_code" to versionCode
            )
        }

        // Runs two independent steps. First, when hasAnalyticsFlag is true, the extras are logged
        // as "_nr" through logFcmEvent. Second, only for a non-null intent whose action is not the
        // direct-boot receive action, with isBigQueryExportEnabled true and a transport factory in
        // FirebaseMessaging.l, it builds a w9.d_2 delivery record from the extras. It sends that
        // record under "FCM_CLIENT_EVENT_LOGGING" and swallows any RuntimeException raised while
        // sending.
        @JvmStatic
        fun logNotificationReceived(intent: Intent?) {
            if (hasAnalyticsFlag(intent)) {
                logFcmEvent(intent?.extras, "_nr")
            }
            if (intent == null || intent.action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" || !isBigQueryExportEnabled()) {
                return
            }
            val transportFactory = FirebaseMessaging.l.get() as U6.f_2? ?: return

            val bundle2: Bundle = intent.extras ?: Bundle.EMPTY
            val ttlValue = bundle2.get("google.ttl")
            // A ttl stored as Int is used directly and a numeric String is parsed; anything else,
            // including "abc" or a missing key, becomes 0.
            val ttl: Int = if (ttlValue is Int) {
                ttlValue
            } else if (ttlValue is String) {
                try {
                    Integer.parseInt(ttlValue)
                } catch (e: NumberFormatException) {
                    0
                }
            } else {
                0
            }
            var str: String? = bundle2.getString("google.to")
            // When "google.to" is missing or empty, the id is fetched with Tasks.await, which
            // blocks the thread and throws IllegalStateException on the main thread.
            // ExecutionException and InterruptedException are rethrown wrapped in
            // RuntimeException. This step lies outside the final try, so those errors reach the
            // caller.
            if (TextUtils.isEmpty(str)) {
                try {
                    val installations = E8.h_2.d().b(r9.d_2::class.java) as r9.c_2
                    str = Tasks.await(installations.c()) as String
                } catch (e2: ExecutionException) {
                    throw RuntimeException(e2)
                } catch (e3: InterruptedException) {
                    throw RuntimeException(e3)
                }
            }
            val application = E8.h_2.d()
            application.a()
            val packageName: String = application.a.packageName
            // T5.z_2.v on the extras selects DISPLAY_NOTIFICATION, otherwise DATA_MESSAGE;
            // logFcmEvent makes the same test for its "display" or "data" label.
            val messageType = if (T5.z_2.v(bundle2)) w9.b.DISPLAY_NOTIFICATION else w9.b.DATA_MESSAGE
            var deliveredPriority: String? = bundle2.getString("google.delivered_priority")
            val priority: Int
            // Priority codes work as follows. A missing delivered priority with
            // "google.priority_reduced" equal to "1" gives 2. Otherwise the delivered value, or
            // "google.priority" when that is absent, maps "high" to 1, "normal" to 2, and anything
            // else, null included, to 0.
            if (deliveredPriority == null && "1" == bundle2.getString("google.priority_reduced")) {
                priority = 2
            } else {
                if (deliveredPriority == null) {
                    deliveredPriority = bundle2.getString("google.priority")
                }
                priority = if ("high" == deliveredPriority) {
                    1
                } else if ("normal" != deliveredPriority) {
                    0
                } else {
                    2
                }
            }
            // The code becomes the score that is sent: 1 becomes 10, 2 becomes 5, and 0 stays 0.
            // Example: a reduced-priority message sends 5 and a high one sends 10.
            val priorityScore: Int = if (priority == 2) {
                5
            } else {
                if (priority == 1) 10 else 0
            }
            // "google.message_id" is preferred, then "message_id", then an empty string.
            var messageId: String? = bundle2.getString("google.message_id")
            if (messageId == null) {
                messageId = bundle2.getString("message_id")
            }
            val orEmpty: String = messageId ?: ""
            val from: String? = bundle2.getString("from")
            // Only a "from" value beginning with "/topics/" is sent as topic; any other value
            // becomes an empty string.
            val topic: String = if (from != null && from.startsWith("/topics/")) from else ""
            val collapseKey: String = bundle2.getString("collapse_key") ?: ""
            val analyticsLabel: String = bundle2.getString("google.c.a.m_l") ?: ""
            val composerLabel: String = bundle2.getString("google.c.a.c_l") ?: ""

            // Tries sources in order and returns the first that parses: the "google.c.sender.id"
            // extra, then firebaseOptions.e, then firebaseOptions.b. A value that fails to parse
            // moves on to the next source, and the last source falls back to 0.
            val parsedSenderId: Long = run {
                if (bundle2.containsKey("google.c.sender.id")) {
                    try {
                        return@run java.lang.Long.parseLong(bundle2.getString("google.c.sender.id"))
                    } catch (e: NumberFormatException) {
                    }
                }
                val senderApp = E8.h_2.d()
                val firebaseOptions = senderApp.c
                senderApp.a()
                val gcmSenderId: String? = firebaseOptions.e
                if (gcmSenderId != null) {
                    try {
                        return@run java.lang.Long.parseLong(gcmSenderId)
                    } catch (e: NumberFormatException) {
                    }
                }
                senderApp.a()
                val applicationId: String = firebaseOptions.b
                // An application id not starting with "1:" is parsed whole, falling back to 0. For
                // one such as "1:1234567890:android:abc", the second segment, 1234567890, is
                // parsed; an empty second segment gives 0.
                if (!applicationId.startsWith("1:")) {
                    try {
                        java.lang.Long.parseLong(applicationId)
                    } catch (e: NumberFormatException) {
                        0L
                    }
                } else {
                    // The project number is the second segment of "1:<number>:...".
                    val split = applicationId.split(":")
                    if (split.size >= 2) {
                        val projectNumber: String = split[1]
                        if (!projectNumber.isEmpty()) {
                            try {
                                java.lang.Long.parseLong(projectNumber)
                            } catch (e: NumberFormatException) {
                                0L
                            }
                        } else {
                            0L
                        }
                    } else {
                        0L
                    }
                }
            }
            // A negative result from any source is sent as 0.
            val senderId: Long = if (parsedSenderId > 0L) parsedSenderId else 0L

            val delivery = w9.d_2(
                senderId,
                orEmpty,
                str,
                messageType,
                packageName,
                collapseKey,
                priorityScore,
                ttl,
                topic,
                analyticsLabel,
                composerLabel
            )
            try {
                // The product id comes from the "google.product_id" extra, with 111881503 used
                // when the extra is absent.
                val productId: Int = intent.getIntExtra("google.product_id", 111881503)
                val clientMetrics = U6.b(productId)
                val encoding = U6.c_2("proto")
                val transformer = com.google.firebase.messaging.i_2(2)
                val transport = (transportFactory as X6.p_2).a("FCM_CLIENT_EVENT_LOGGING", encoding, transformer)
                val eventWrapper = w9.e_2(delivery)
                // Any RuntimeException raised while building the transport or sending is
                // swallowed, so a failed send leaves no trace here.
                transport.I(U6.a_2(eventWrapper, U6.d_2.DEFAULT, clientMetrics), O3.a_2(17))
            } catch (e4: RuntimeException) {
            }
        }

        // Answers from the first source that has a value. It returns false when E8.h_2.d() throws
        // IllegalStateException; next comes the "export_to_big_query" entry in the
        // "com.google.firebase.messaging" preferences; then the
        // "delivery_metrics_exported_to_big_query_enabled" manifest meta-data; and false when none
        // is present. A stored preference therefore overrides the manifest in both directions.
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            try {
                E8.h_2.d()
            } catch (e1: IllegalStateException) {
                return false
            }
            val application = E8.h_2.d()
            application.a()
            val context: Context = application.a
            val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null,
                    // leaving only the preference to enable export.
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return applicationInfo.metaData.getBoolean(
                                "delivery_metrics_exported_to_big_query_enabled",
                                false
                            )
                        }
                    }
                }
            } catch (e2: PackageManager.NameNotFoundException) {
            }
            return false
        }

        // Builds a bundle from selected message extras and passes "fcm", event and that bundle to
        // the object obtained for I8.b, if there is one. Nothing is logged when E8.h_2.d() throws
        // IllegalStateException. A null data bundle is treated as empty, and the result then holds
        // at most "_nmc".
        @JvmStatic
        fun logFcmEvent(data: Bundle?, event: String?) {
            try {
                E8.h_2.d()
            } catch (e: IllegalStateException) {
                return
            }
            val bundle = data ?: Bundle()
            val bundle2 = Bundle()

            // "_nmid" and "_nmn" are copied whenever present, even when empty; "label" and
            // "message_channel" are copied only when non-empty.
            bundle.getString("google.c.a.c_id")?.let { bundle2.putString("_nmid", it) }
            bundle.getString("google.c.a.c_l")?.let { bundle2.putString("_nmn", it) }

            val label = bundle.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(label)) {
                bundle2.putString("label", label)
            }
            val messageChannel = bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                bundle2.putString("message_channel", messageChannel)
            }

            var topic = bundle.getString("from")
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                bundle2.putString("_nt", topic)
            }

            // The "google.c.a.ts" and "google.c.a.udt" values are copied as ints only when they
            // parse; "12a" or a value beyond Int range is dropped without error.
            bundle.getString("google.c.a.ts")?.let {
                try {
                    bundle2.putInt("_nmt", Integer.parseInt(it))
                } catch (e: NumberFormatException) {
                }
            }

            val udtString = if (bundle.containsKey("google.c.a.udt")) bundle.getString("google.c.a.udt") else null
            udtString?.let {
                try {
                    bundle2.putInt("_ndt", Integer.parseInt(it))
                } catch (e: NumberFormatException) {
                }
            }

            val messageType = if (T5.z_2.v(bundle)) "display" else "data"
            // The message-type entry is added only for the events "_nr" and "_nf";
            // logNotificationReceived uses "_nr".
            if ("_nr" == event || "_nf" == event) {
                bundle2.putString("_nmc", messageType)
            }

            if (Log.isLoggable("FirebaseMessaging", 3)) {
                bundle2.toString()
            }

            // The cast to I8.b? allows the lookup to return null, in which case the bundle is
            // built but not sent.
            val analyticsConnector = E8.h_2.d().b(I8.b::class.java) as I8.b?

            if (analyticsConnector != null) {
                (analyticsConnector as I8.c_2).a("fcm", event, bundle2)
            }
        }

        // True only when the intent is non-null, its action is not the direct-boot receive action,
        // and the "google.c.a.e" extra is exactly the String "1". Missing extras, a missing key, a
        // value such as "true", or an Int 1 (which getString does not return) all give false.
        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            if (intent == null || intent.action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT") {
                return false
            }
            return "1" == (intent.extras?.getString("google.c.a.e") ?: return false)
        }

        // Passes a button to D8.a_2.i after filling omitted arguments from defaults. Bit 4 gives
        // enabled = true; 0x10 gives an elevation built from 2, 8, 0, 4 and 4; 0x20 gives a shape
        // from the D0_2.a lookup; 0x80 gives colors from the j0.u.a scheme; and 0x100 gives the
        // j0.p_2.a padding. Content and container colors follow the enabled flag. When an
        // elevation exists, the drawn value follows the most recent interaction.
        @JvmStatic
        fun StyledButton(
            onClick: Function0<*>,
            modifier: A0.r_2,
            enabled: Boolean,
            elevation: app.ui.lambdas.G_2?,
            shape: H0.O_2,
            colors: app.ui.lambdas.C_2,
            contentPadding: O.S_2,
            content: xb.c_2,
            composer: n0.s_2,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var buttonElevation = elevation
            var buttonShape = shape
            var buttonColors = colors
            var padding = contentPadding
            composer.e0(-1084573925)
            // Each checked argument adds a pair of bits: the larger value when composer reports it
            // changed, the smaller otherwise, such as 4 or 2 for onClick and 32 or 16 for
            // modifier. Defaulted arguments get fixed bits instead, such as 0x180 for enabled when
            // bit 4 of defaults is set.
            var dirty = changed or (if (composer.h(onClick)) 4 else 2) or (if (composer.f(modifier)) 32 else 16)
            val enabledDefault = defaults and 4
            dirty = if (enabledDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (composer.g(isEnabled)) 256 else 128)
            }
            dirty = if ((defaults and 8) != 0) dirty or 0xc00 else dirty or (if (composer.f(null)) 2048 else 1024)
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(elevation)) 16384 else 8192)
            dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(shape)) 131072 else 65536)
            dirty = dirty or (if ((defaults and 0x40) != 0) 1572864 else if (composer.f(null)) 1048576 else 524288)
            dirty = dirty or (if ((defaults and 0x80) == 0 && composer.f(colors)) 8388608 else 4194304)
            val paddingDefault = defaults and 0x100
            dirty = if (paddingDefault != 0) {
                dirty or 0x6000000
            } else {
                dirty or (if (composer.f(contentPadding)) 67108864 else 33554432)
            }
            // When composer.S returns false, the whole body is skipped and only composer.V runs;
            // the restart block is still stored afterwards.
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composer.X()
                val empty = n0.m_2.a
                // With bit 1 of changed set and composer.B() false, defaulted arguments are not
                // recomputed. The passed elevation, shape and colors are kept and only their dirty
                // bits are cleared, and enabled is not forced to true.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x1c00000.inv()
                    }
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 0x10) != 0) {
                        val defaultElevation = 2f
                        val pressedElevation = 8f
                        val disabledElevation = 0f
                        val hoveredElevation = 4f
                        // The five composer.c checks on constant values and the empty-slot test
                        // decide whether a new G_2 is built; hoveredElevation is passed twice, as
                        // the fourth and fifth arguments.
                        val elevationChanged = composer.c(defaultElevation) or composer.c(pressedElevation) or
                            composer.c(disabledElevation) or composer.c(hoveredElevation) or composer.c(hoveredElevation)
                        var rememberedElevation = composer.P()
                        if (elevationChanged || rememberedElevation === empty) {
                            rememberedElevation = app.ui.lambdas.G_2(
                                defaultElevation,
                                pressedElevation,
                                disabledElevation,
                                hoveredElevation,
                                hoveredElevation
                            )
                            composer.n0(rememberedElevation)
                        }
                        buttonElevation = rememberedElevation as app.ui.lambdas.G_2
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        val defaultShape = (composer.j(app.ui.lambdas.D0_2.a) as app.ui.lambdas.C0_2).a
                        dirty = dirty and 0x70000.inv()
                        buttonShape = defaultShape
                    }
                    if ((defaults and 0x80) != 0) {
                        val colorScheme = j0.u.a
                        val containerColor = (composer.j(colorScheme) as j0.t).c()
                        val contentColor = j0.u.a(containerColor, composer)
                        // The disabled container color is H0.q_2.n of H0.u.c(0.12f, b()) and d()
                        // from the scheme; the disabled content color below is H0.u.c(0.38f, b()).
                        val disabledContainerColor = H0.q_2.n(
                            H0.u.c(0.12f, (composer.j(colorScheme) as j0.t).b()),
                            (composer.j(colorScheme) as j0.t).d()
                        )
                        val onSurface = (composer.j(colorScheme) as j0.t).b()
                        val localContentColor = (composer.j(app.ui.lambdas.B_2.a) as H0.u).a
                        if ((composer.j(colorScheme) as j0.t).e()) {
                            H0.q_2.u(localContentColor)
                        } else {
                            H0.q_2.u(localContentColor)
                        }
                        val disabledContentColor = H0.u.c(0.38f, onSurface)
                        buttonColors = app.ui.lambdas.C_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                        dirty = dirty and 0x1c00000.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = j0.p_2.a
                    }
                }
                composer.q()
                composer.c0(497772480)
                val rememberedSource = composer.P()
                // The interaction source comes from the slot when present and is otherwise
                // produced by H1.k_2.e. The same object goes to the E_2 collector and to D8.a_2.i.
                val interactionSource = (if (rememberedSource === empty) H1.k_2.e(composer) else rememberedSource) as M.k_2
                composer.p(false)
                val shifted = dirty shr 6
                composer.c0(-2133647540)
                // isEnabled chooses field b over d for content and, further down, a over c for the
                // container; both chosen values pass through n0.c_2.B before use.
                val contentColorValue = if (isEnabled) buttonColors.b else buttonColors.d
                val contentColorState = n0.c_2.B(H0.u(contentColorValue), composer)
                composer.p(false)
                var semanticsBlock = composer.P()
                if (semanticsBlock === empty) {
                    semanticsBlock = i0.J_2(2)
                    composer.n0(semanticsBlock)
                }
                val buttonModifier = h1.l_2.a(modifier, false, semanticsBlock as Function1<*, *>)
                composer.c0(-655254499)
                val containerColorValue = if (isEnabled) buttonColors.a else buttonColors.c
                val containerColorState = n0.c_2.B(H0.u(containerColorValue), composer)
                composer.p(false)
                val containerColor = (containerColorState.value as H0.u).a
                // The content color is passed through H0.u.c with 1.0, the same helper that is
                // used with 0.12 and 0.38 above.
                val contentColor = H0.u.c(1.0f, (contentColorState.value as H0.u).a)
                val shadowAnimatable: G.l_2?
                if (buttonElevation == null) {
                    composer.c0(498179137)
                    composer.p(false)
                    shadowAnimatable = null
                } else {
                    composer.c0(1401543616)
                    composer.c0(-1588756907)
                    var rememberedInteractions = composer.P()
                    if (rememberedInteractions === empty) {
                        rememberedInteractions = y0.r_2()
                        composer.n0(rememberedInteractions)
                    }
                    val interactions = rememberedInteractions as y0.r_2
                    val sourceChanged = composer.f(interactionSource)
                    var collector = composer.P()
                    if (sourceChanged || collector === empty) {
                        collector = app.ui.lambdas.E_2(interactionSource, interactions, null, 0)
                        composer.n0(collector)
                    }
                    // The E_2 collector is rebuilt only when interactionSource changes. It is
                    // passed to n0.c_2.h with that source and fills interactions, whose last entry
                    // then picks the target elevation.
                    n0.c_2.h(interactionSource, collector as Function2<*, *, *>, composer)
                    val lastInteraction = interactions.lastOrNull() as M.j_2?
                    val targetElevation: Float = if (!isEnabled) {
                        buttonElevation.c
                    } else if (lastInteraction is M.m_2) {
                        buttonElevation.b
                    } else if (lastInteraction is M.h_2) {
                        buttonElevation.d
                    } else if (lastInteraction is M.f_2) {
                        buttonElevation.e
                    } else {
                        buttonElevation.a
                    }
                    // The G.c_2 value is created once from the first target elevation and kept;
                    // later targets reach it only through the F_2 block below.
                    var rememberedAnimatable = composer.P()
                    if (rememberedAnimatable === empty) {
                        rememberedAnimatable = G.c_2(w1.f_2(targetElevation), G.d_2.l, null, 12)
                        composer.n0(rememberedAnimatable)
                    }
                    val animatable = rememberedAnimatable as G.c_2
                    val targetDp = w1.f_2(targetElevation)
                    val animatableChanged = composer.h(animatable) or composer.c(targetElevation)
                    val enabledChanged = (((shifted and 0xe) xor 6) > 4 && composer.g(isEnabled)) || (shifted and 6) == 4
                    // The F_2 block is rebuilt when any of these change: the animatable or the
                    // target; the enabled bits (0x180 in dirty, 0x6 after the shift by 6); the
                    // elevation bits (0x6000 in dirty, 0x180 after the shift); or the last
                    // interaction. It is then passed to n0.c_2.h with the target value.
                    val shouldUpdate = enabledChanged or animatableChanged or
                        ((((shifted and 0x380) xor 0x180) > 256 && composer.f(buttonElevation)) || (shifted and 0x180) == 256) or
                        composer.h(lastInteraction)
                    var animationEffect = composer.P()
                    if (shouldUpdate || animationEffect === empty) {
                        animationEffect = app.ui.lambdas.F_2(animatable, targetElevation, isEnabled, buttonElevation, lastInteraction, null)
                        composer.n0(animationEffect)
                    }
                    n0.c_2.h(targetDp, animationEffect as Function2<*, *, *>, composer)
                    shadowAnimatable = animatable.c
                    composer.p(false)
                    composer.p(false)
                }
                // The elevation passed is the value currently held by shadowAnimatable.b, or 0
                // without an elevation. The final int combines bits of dirty under 0xe, 0x380 and
                // 0x380000 with the shape bits, which sit at 0x30000 in dirty and reach 0x1c00
                // after the shift by 6.
                D8.a_2.i(
                    onClick,
                    buttonModifier,
                    isEnabled,
                    buttonShape,
                    containerColor,
                    contentColor,
                    if (shadowAnimatable != null) (shadowAnimatable.b.value as w1.f_2).a else 0f,
                    interactionSource,
                    v0.d_2.d(-20345758, Eg.o_2(contentColorState, padding, content, 2), composer),
                    composer,
                    (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shifted and 0x1c00) or (dirty and 0x380000)
                )
            } else {
                composer.V()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                // Captures isEnabled, buttonElevation, buttonShape, buttonColors and padding after
                // they are resolved, so a restart runs with the resolved values while changed and
                // defaults stay as received.
                updateScope.d = Gg.D_2(
                    onClick,
                    modifier,
                    isEnabled,
                    buttonElevation,
                    buttonShape,
                    buttonColors,
                    padding,
                    content,
                    changed,
                    defaults
                )
            }
        }

        // Lays out a box holding two parts. One is a full-width image chosen from goal. The other
        // is a column with the F7.e_2.r call and an Md.a_2.c call given C1.a_2.O(2131951776). Each
        // argument is checked with composer only when its bits in changed are 0, so bits the
        // caller already filled in are kept. category is compared by ordinal, with -1 used for
        // null.
        @JvmStatic
        fun GoalHeader(
            modifier: A0.r_2,
            goal: xd.l_2,
            category: xd.c_2?,
            onFirstAction: Function0<*>,
            onSecondAction: Function0<*>,
            composer: n0.s_2,
            changed: Int
        ) {
            composer.e0(1208497333)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(goal.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(category?.ordinal ?: -1)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onFirstAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onSecondAction)) 16384 else 8192)
            }
            if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                val boxPolicy = O.p_2.d(A0.d_2.a, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val boxModifier = A0.a_2.c(modifier, composer)
                val nodeConstructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = Z0.i_2.e
                n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = Z0.i_2.d
                n0.c_2.C(localMap, setLocalMap, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = Z0.i_2.c
                n0.c_2.C(boxModifier, setModifier, composer)
                // Goal_Organize_Life picks one of two image ids depending on ri.d_2.a.b(); every
                // other goal uses the third id.
                val imageRes = if (goal == xd.l_2.Goal_Organize_Life) {
                    if (ri.d_2.a.b()) 2131231671 else 2131231670
                } else {
                    2131231674
                }
                val painter = z6.f_2.V(imageRes, 0, composer)
                val companion = A0.o_2.a
                h.a_2.c(
                    painter,
                    null,
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    null,
                    X0.i_2.a,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104
                )
                val columnModifier = O.e_2.i(companion)
                val columnPolicy = O.t.a(O.k_2.b, A0.d_2.C, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.l()
                val materializedColumn = A0.a_2.c(columnModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
                n0.c_2.C(columnLocalMap, setLocalMap, composer)
                if (composer.S || composer.P() != columnKeyHash) {
                    A5.e_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                n0.c_2.C(materializedColumn, setModifier, composer)
                val fillWidth = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                // Shifting by 3 lines up dirty bits with the callee's slots. Category's 0x180
                // becomes 0x30, kept by the 0x70 mask; onFirstAction's 0xc00 becomes 0x180 within
                // 0x380; onSecondAction's 0x6000 becomes 0xc00 within 0x1c00. The constant 6 fills
                // the lowest slot, which receives fillWidth.
                val shiftedDirty = dirty shr 3
                F7.e_2.r(
                    fillWidth,
                    category,
                    onFirstAction,
                    onSecondAction,
                    composer,
                    (shiftedDirty and 0x70) or 6 or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00)
                )
                // Built with -5 as its second argument and then passed through H1.k_2.d with
                // A0.d_2.D and y6.d_2.c0 with 24 before reaching Md.a_2.c.
                val offsetModifier = androidx.compose.foundation.layout.a_2.i(companion, 0.0f, -5f, 1)
                Md.a_2.c(
                    y6.d_2.c0(H1.k_2.d(A0.d_2.D, offsetModifier), 24f, 0.0f, 2),
                    C1.a_2.O(2131951776, composer),
                    composer,
                    0
                )
                composer.p(true)
                composer.p(true)
            } else {
                composer.V()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = Cd.b(modifier, goal, category, onFirstAction, onSecondAction, changed, 0)
            }
        }

        // Shows text limited to collapsedMaxLines until expanded. When overflow is recorded while
        // collapsed, the visible part is cut, trailing spaces and periods are removed, and "... "
        // plus moreLabel are appended. The label alone carries moreSpanStyle inside a "More"
        // annotation. Clicks go through a Z_2 block built from the annotated text, onClick and
        // expanded.
        @JvmStatic
        fun ExpandableText(
            modifier: A0.r_2,
            text: String,
            maxLines: Int,
            moreStyle: k1.F_2,
            textStyle: app.codec.O_2,
            overflow: Int,
            initiallyExpanded: Boolean,
            expandedState: app.core2.Z_2,
            onClick: Function0<*>,
            composer: n0.s_2,
            changed: Int
        ) {
            var collapsedMaxLines = maxLines
            var textOverflow = overflow
            composer.e0(-1443378616)
            // The constant bits 0x580, 0x10000 and 0xc00000 fill the slots of maxLines and
            // moreStyle, overflow, and expandedState without any composer check.
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(text)) 32 else 16) or 0x580 or
                (if (composer.f(textStyle)) 16384 else 8192) or 0x10000 or
                (if (composer.g(initiallyExpanded)) 1048576 else 524288) or 0xc00000 or
                (if (composer.h(onClick)) 67108864 else 33554432)
            var expanded: app.core2.Z_2
            var moreSpanStyle: k1.F_2
            if (composer.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composer.X()
                val empty = n0.m_2.a
                val maskedDirty: Int
                // On the path where defaults are filled in, maxLines and overflow are replaced by
                // 3 and 5, moreStyle by a new k1.F_2, and expandedState by a kept state seeded
                // from initiallyExpanded. The arguments themselves are used only on the other
                // path, when bit 1 of changed is set and composer.B() is false.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    moreSpanStyle = moreStyle
                    expanded = expandedState
                    maskedDirty = dirty and 0x71c00.inv()
                } else {
                    val moreColor = Qg.a_2.g
                    val moreFontSize = com.bumptech.glide.f_2.M(16)
                    val fontFamily = Qg.b.a
                    val fontWeight = o1.s_2.w
                    moreSpanStyle = k1.F_2(
                        moreColor,
                        moreFontSize,
                        fontWeight,
                        null,
                        null,
                        fontFamily,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        v1.l_2.c,
                        null,
                        61400
                    )
                    maskedDirty = dirty and 0x71c00.inv()
                    var rememberedExpanded = composer.P()
                    if (rememberedExpanded === empty) {
                        // initiallyExpanded is read only when the slot is empty, so changing it
                        // later does not alter an existing expansion state.
                        rememberedExpanded = n0.c_2.x(initiallyExpanded)
                        composer.n0(rememberedExpanded)
                    }
                    expanded = rememberedExpanded as app.core2.Z_2
                    textOverflow = 5
                    collapsedMaxLines = 3
                }
                composer.q()
                var rememberedOverflowed = composer.P()
                if (rememberedOverflowed === empty) {
                    rememberedOverflowed = n0.c_2.x(false)
                    composer.n0(rememberedOverflowed)
                }
                val overflowed = rememberedOverflowed as app.core2.Z_2
                val rememberedVisibleEnd = composer.P()
                // visibleEnd starts at 0 and overflowed at false. Both are handed to the layout
                // callback below, and the shortened form is built only once overflowed holds true.
                val visibleEnd = (if (rememberedVisibleEnd === empty) p0.c_2.l(0, composer) else rememberedVisibleEnd) as app.core2.Z_2
                val moreLabel = C1.a_2.O(2131951812, composer)
                val builder = k1.d_2()
                if (overflowed.value as Boolean) {
                    if (!(expanded.value as Boolean)) {
                        // visibleEnd must not exceed text.length, or substring throws
                        // StringIndexOutOfBoundsException.
                        val visibleText = text.substring(0, (visibleEnd.value as Number).toInt())
                        // Leave room for the "... " suffix and the "More" label.
                        val shortened = kotlin.text.C_2.w(4, kotlin.text.C_2.w(moreLabel.length, visibleText))
                        // Walks back from the end past whitespace and periods: "Hello world.. "
                        // becomes "Hello world", and a string of only spaces and dots becomes
                        // empty.
                        var index = shortened.lastIndex
                        val trimmed: String
                        while (true) {
                            if (-1 >= index) {
                                trimmed = ""
                                break
                            }
                            val ch = shortened[index]
                            if (!Character.isWhitespace(ch) && ch != '.') {
                                trimmed = shortened.substring(0, index + 1)
                                break
                            }
                            index--
                        }
                        builder.b(trimmed)
                        builder.b("... ")
                        builder.f("More", "More")
                        // Only moreLabel is appended between g and e, so the style covers the
                        // label but not the "... "; the finally keeps g and e paired if b throws.
                        val styleIndex = builder.g(moreSpanStyle)
                        try {
                            builder.b(moreLabel)
                        } finally {
                            builder.e(styleIndex)
                        }
                        builder.d()
                    } else {
                        builder.b(text)
                    }
                } else {
                    builder.b(text)
                }
                val annotated = builder.h()
                val animatedModifier = androidx.compose.animation.c_2.a(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    null,
                    3
                )
                // Expanded text has no line limit; collapsed text uses collapsedMaxLines, which is
                // 3 on the defaults path.
                val lines = if (expanded.value as Boolean) Int.MAX_VALUE else collapsedMaxLines
                val style = app.codec.O_2.b(textStyle, 0L, 0L, null, 0L, null, textOverflow, 0L, null, null, null, 16744447)
                var rememberedLayoutCallback = composer.P()
                if (rememberedLayoutCallback === empty) {
                    // The layout callback is built only when the slot is empty, so it keeps the
                    // expanded state and collapsedMaxLines value from the first time it was built,
                    // even if those change later.
                    rememberedLayoutCallback = O.Y_2(expanded, collapsedMaxLines, overflowed, visibleEnd)
                    composer.n0(rememberedLayoutCallback)
                }
                val layoutCallback = rememberedLayoutCallback as Function1<*, *>
                // The click block is rebuilt when composer.f reports the annotated text changed,
                // or when onClick's bits in maskedDirty equal 0x4000000.
                val clickChanged = composer.f(annotated) or ((maskedDirty and 0xe000000) == 67108864)
                var rememberedClick = composer.P()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = app.routine.detail.Z_2(3, annotated, onClick, expanded)
                    composer.n0(rememberedClick)
                }
                X.U_2.c(
                    annotated,
                    animatedModifier,
                    style,
                    false,
                    0,
                    lines,
                    layoutCallback,
                    rememberedClick as Function1<*, *>,
                    composer,
                    0,
                    24
                )
            } else {
                composer.V()
                moreSpanStyle = moreStyle
                expanded = expandedState
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                // The restart block gets collapsedMaxLines, moreSpanStyle, textOverflow and
                // expanded as resolved in this call, not the original arguments.
                updateScope.d = eg.g_2(
                    modifier,
                    text,
                    collapsedMaxLines,
                    moreSpanStyle,
                    textStyle,
                    textOverflow,
                    initiallyExpanded,
                    expanded,
                    onClick,
                    changed
                )
            }
        }

        // Fills the available size with an X0.h0_2.a layout. It keeps five values between calls: a
        // measurer from density, a layout scope, a boolean trigger, a helper holder and a
        // remeasure state. These feed a Bd.c_2 measure policy, and the Od.b content receives
        // skusInfoWrapper and the four callbacks. The modifier argument does not reach the layout;
        // the restart block receives A0.o_2.a when the body ran and the original modifier when it
        // was skipped.
        @JvmStatic
        fun SubscriptionLayout(
            modifier: A0.r_2?,
            skusInfoWrapper: Dd.n_2,
            onFirstAction: Function0<*>,
            onSecondAction: Function0<*>,
            onThirdAction: Function0<*>,
            onSkuAction: Function1<*, *>,
            composer: n0.s_2,
            changed: Int
        ) {
            composer.e0(1696848589)
            val dirty = changed or 6 or (if (composer.f(skusInfoWrapper)) 32 else 16) or
                (if (composer.h(onFirstAction)) 256 else 128) or (if (composer.h(onSecondAction)) 2048 else 1024) or
                (if (composer.h(onThirdAction)) 16384 else 8192) or (if (composer.h(onSkuAction)) 131072 else 65536)
            val resultModifier: A0.r_2?
            if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                W2.a_2.v(-1003410150, 212064437, composer, false)
                val density = composer.j(a1.j0_2.h) as w1.c_2
                val rememberedMeasurer = composer.P()
                val empty = n0.m_2.a
                val measurer = (if (rememberedMeasurer === empty) W2.a_2.e(density, composer) else rememberedMeasurer) as C1.s_2
                val rememberedScope = composer.P()
                val layoutScope = (if (rememberedScope === empty) W2.a_2.c(composer) else rememberedScope) as C1.j_2
                var rememberedTrigger = composer.P()
                if (rememberedTrigger === empty) {
                    rememberedTrigger = n0.c_2.x(false)
                    composer.n0(rememberedTrigger)
                }
                val trigger = rememberedTrigger as app.core2.Z_2
                val rememberedHolder = composer.P()
                val helperHolder = (if (rememberedHolder === empty) W2.a_2.d(layoutScope, composer) else rememberedHolder) as C1.m_2
                val rememberedRemeasure = composer.P()
                val remeasure = (if (rememberedRemeasure === empty) W2.a_2.s(Unit, app.core2.V_2.c, composer) else rememberedRemeasure) as app.core2.Z_2
                // The policy is rebuilt when the measurer changes or composer.d(257) reports a
                // change. The helpers callback is built only once and shares trigger and
                // helperHolder with the policy.
                val policyChanged = composer.h(measurer) or composer.d(257)
                var rememberedPolicy = composer.P()
                if (policyChanged || rememberedPolicy === empty) {
                    rememberedPolicy = Bd.c_2(remeasure, measurer, helperHolder, trigger, 11)
                    composer.n0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as X0.O_2
                var rememberedHelpers = composer.P()
                if (rememberedHelpers === empty) {
                    rememberedHelpers = Bd.d_2(trigger, helperHolder, 11)
                    composer.n0(rememberedHelpers)
                }
                val onHelpersChanged = rememberedHelpers as Function0<*>
                val measurerChanged = composer.h(measurer)
                var rememberedSemantics = composer.P()
                if (measurerChanged || rememberedSemantics === empty) {
                    rememberedSemantics = Bd.e_2(measurer, 11)
                    composer.n0(rememberedSemantics)
                }
                // The Bd.e_2 semantics block is rebuilt only when the measurer changes; X0.h0_2.a
                // receives it on the fill modifier, together with the content, the policy and the
                // flag 48.
                X0.h0_2.a(
                    h1.l_2.a(fillMaxSize, false, rememberedSemantics as Function1<*, *>),
                    v0.d_2.d(
                        1200550679,
                        Od.b(
                            remeasure,
                            layoutScope,
                            onHelpersChanged,
                            onFirstAction,
                            skusInfoWrapper,
                            onSkuAction,
                            onSecondAction,
                            onThirdAction
                        ),
                        composer
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.p(false)
                resultModifier = A0.o_2.a
            } else {
                composer.V()
                resultModifier = modifier
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = Od.a_2(
                    resultModifier,
                    skusInfoWrapper,
                    onFirstAction,
                    onSecondAction,
                    onThirdAction,
                    onSkuAction,
                    changed,
                    0
                )
            }
        }

        // Emits one node built by B2.e0_2 from the B2.f0_2.a factory, unless changed is 0 and
        // composer.E() is true, in which case only composer.V runs. Before emitting, it checks
        // that composer.a is a z2.b and calls n0.c_2.v() when it is not. k is called with the new
        // node when composer.S is true, and q0 otherwise. The restart block captures changed.
        @JvmStatic
        fun EmptyEmittable(changed: Int, composer: n0.s_2) {
            composer.e0(1257244356)
            if (changed == 0 && composer.E()) {
                composer.V()
            } else {
                var rememberedFactory = composer.P()
                if (rememberedFactory === n0.m_2.a) {
                    rememberedFactory = B2.f0_2.a
                    composer.n0(rememberedFactory)
                }
                val factory = rememberedFactory as Function0<*>
                composer.d0(-1115894518)
                composer.d0(1886828752)
                if (composer.a !is z2.b) {
                    n0.c_2.v()
                }
                composer.a0()
                if (composer.S) {
                    composer.k(B2.e0_2(0, factory))
                } else {
                    composer.q0()
                }
                A5.e_2.A(composer, true, false, false)
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = Ae.k_2(changed, 3)
            }
        }

        // Lays out a padded full-width row holding the text in a fixed style, a weighted spacer
        // and, only when expanded is non-null, an image with id 2131230878. That image is rotated
        // 180 when expanded is true and 0 when false, and its click block wraps onExpandClick in
        // Dg.e_2. A null expanded leaves out the image but keeps the text and spacer.
        @JvmStatic
        fun ExpandableHeader(
            text: String,
            expanded: Boolean?,
            onExpandClick: Function0<*>,
            composer: n0.s_2,
            changed: Int
        ) {
            composer.e0(1100511257)
            val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.f(expanded)) 32 else 16) or
                (if (composer.h(onExpandClick)) 256 else 128)
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = A0.o_2.a
                val rowModifier = y6.d_2.d0(
                    y6.d_2.c0(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 20f, 0.0f, 2),
                    0.0f,
                    12f,
                    0.0f,
                    3f,
                    5
                )
                val verticalAlignment = A0.d_2.A
                val rowPolicy = O.X_2.a(O.k_2.a, verticalAlignment, composer, 48)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedRow = A0.a_2.c(rowModifier, composer)
                val nodeConstructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(rowPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materializedRow, Z0.i_2.c, composer)
                j0.z1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(
                        Qg.b.d, H0.u.b, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(20), null, null, null, 16646140
                    ),
                    composer, dirty and 0xe, 0, 65534
                )
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the spacer weight 1 with fill on, so it
                // takes the row's remaining width and leaves the image at the end.
                O.e_2.b(LayoutWeightElement(1.0f, true), composer)
                if (expanded == null) {
                    composer.c0(-1266102629)
                    composer.p(false)
                } else {
                    composer.c0(-1266102628)
                    val arrowPainter = z6.f_2.V(2131230878, 6, composer)
                    val arrowModifier = X2.b.F0(
                        androidx.compose.foundation.layout.d_2.o(companion, 10f),
                        if (expanded) 180.0f else 0.0f
                    )
                    // The click block is rebuilt when onExpandClick's bits in dirty equal 256, the
                    // value written when composer.h(onExpandClick) returns true.
                    val clickChanged = (dirty and 0x380) == 256
                    var rememberedClick = composer.P()
                    if (clickChanged || rememberedClick === n0.m_2.a) {
                        rememberedClick = Dg.e_2(17, onExpandClick)
                        composer.n0(rememberedClick)
                    }
                    h.a_2.c(
                        arrowPainter,
                        null,
                        o6.c_2.D(3, arrowModifier, rememberedClick as Function0<*>, false),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.V()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = Ae.j_2(text, expanded, onExpandClick, changed)
            }
        }

        // Stacks three animations of equal size in one box over a dimmed background: the slot
        // machine, step two and step one, in that order, so step one is drawn last. Kept state
        // starts with step-one alpha 1, step-two and slot alpha 0, step two not done, result
        // hidden, adding false, and slot text from ke.g_2.a.e(). Step one always plays and its end
        // block receives both step alphas. Step two plays only while its alpha is exactly 1. The
        // result view and a close image come after.
        @JvmStatic
        fun SelfLoveSlotMachineScreen(
            onBackClick: Function0<*>,
            onClose: Function0<*>,
            onAddSuccess: Function0<*>,
            onResultShow: Function1<*, *>,
            composer: n0.s_2,
            changed: Int
        ) {
            val fontRes: Int = 2131296263
            val hiddenAlpha: Float = 0.0f
            composer.e0(-1244799970)
            val dirty = changed or (if (composer.h(onBackClick)) 4 else 2) or (if (composer.h(onClose)) 32 else 16) or
                (if (composer.h(onAddSuccess)) 256 else 128)
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val empty = n0.m_2.a
                var rememberedStepOneAlpha = composer.P()
                if (rememberedStepOneAlpha === empty) {
                    rememberedStepOneAlpha = n0.c_2.x(1.0f)
                    composer.n0(rememberedStepOneAlpha)
                }
                val stepOneAlpha = rememberedStepOneAlpha as app.core2.Z_2
                var rememberedStepTwoAlpha = composer.P()
                if (rememberedStepTwoAlpha === empty) {
                    rememberedStepTwoAlpha = n0.c_2.x(hiddenAlpha)
                    composer.n0(rememberedStepTwoAlpha)
                }
                val stepTwoAlpha = rememberedStepTwoAlpha as app.core2.Z_2
                var rememberedSlotAlpha = composer.P()
                if (rememberedSlotAlpha === empty) {
                    rememberedSlotAlpha = n0.c_2.x(hiddenAlpha)
                    composer.n0(rememberedSlotAlpha)
                }
                val slotAlpha = rememberedSlotAlpha as app.core2.Z_2
                var rememberedStepTwoDone = composer.P()
                if (rememberedStepTwoDone === empty) {
                    rememberedStepTwoDone = n0.c_2.x(false)
                    composer.n0(rememberedStepTwoDone)
                }
                val stepTwoDone = rememberedStepTwoDone as app.core2.Z_2
                var rememberedResultVisible = composer.P()
                if (rememberedResultVisible === empty) {
                    rememberedResultVisible = n0.c_2.x(false)
                    composer.n0(rememberedResultVisible)
                }
                val resultVisible = rememberedResultVisible as app.core2.Z_2
                var rememberedAdding = composer.P()
                if (rememberedAdding === empty) {
                    rememberedAdding = n0.c_2.x(false)
                    composer.n0(rememberedAdding)
                }
                val adding = rememberedAdding as app.core2.Z_2
                var rememberedScope = composer.P()
                if (rememberedScope === empty) {
                    rememberedScope = n0.c_2.o(EmptyCoroutineContext, composer)
                    composer.n0(rememberedScope)
                }
                val composeScope = rememberedScope as CoroutineScope
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                val lottieState = com.bumptech.glide.e_2.Y(composer)
                var rememberedSlotText = composer.P()
                if (rememberedSlotText === empty) {
                    rememberedSlotText = n0.c_2.x(ke.g_2.a.e())
                    composer.n0(rememberedSlotText)
                }
                val slotText = rememberedSlotText as app.core2.Z_2
                val currentText = slotText.value as String
                val lottieChanged = composer.f(lottieState)
                var rememberedEffect = composer.P()
                if (lottieChanged || rememberedEffect === empty) {
                    rememberedEffect = Of.f_2(lottieState, slotAlpha, null)
                    composer.n0(rememberedEffect)
                }
                // The Of.f_2 block is rebuilt when lottieState changes and is passed to n0.c_2.h
                // together with the current slot text.
                n0.c_2.h(currentText, rememberedEffect as Function2<*, *, *>, composer)
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    H0.u.c(0.8f, H0.u.b),
                    H0.q_2.b_3
                )
                val boxPolicy = O.p_2.d(A0.d_2.a, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedBox = A0.a_2.c(background, composer)
                val nodeConstructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(boxPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materializedBox, Z0.i_2.c, composer)
                val companion = A0.o_2.a
                val slotModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    0.46141216f
                )
                val center = A0.d_2.e
                val boxScope = androidx.compose.foundation.layout.b.a
                val slotLottieModifier = R0.c_2.n(boxScope.a(slotModifier, center), (slotAlpha.value as Number).toFloat())
                val slotTextValue = slotText.value as String
                // Both weights map to the same font id, and the map is registered under the family
                // name "Roboto".
                val fontWeights = mapOf("Medium" to fontRes, "ExtraBold" to fontRes)
                val fonts = mapOf("Roboto" to fontWeights)
                // The spin block is rebuilt when the coroutine scope, context or lottieState
                // changes; it receives slotText, stepTwoAlpha and slotAlpha.
                val spinChanged = composer.h(composeScope) or composer.h(context) or composer.f(lottieState)
                var rememberedSpin = composer.P()
                if (spinChanged || rememberedSpin === empty) {
                    rememberedSpin = Ke.e_2(composeScope, lottieState, context, slotText, stepTwoAlpha, slotAlpha)
                    composer.n0(rememberedSpin)
                }
                val onSpin = rememberedSpin as Function0<*>
                var rememberedSpinEnd = composer.P()
                if (rememberedSpinEnd === empty) {
                    // onSpinEnd and onVisibilityChange are built only when their slots are empty,
                    // so they keep the onResultShow and state objects from the first time they
                    // were built; onResultShow also has no bits in the dirty mask.
                    rememberedSpinEnd = af.o_2(onResultShow, slotText, resultVisible, 1)
                    composer.n0(rememberedSpinEnd)
                }
                val onSpinEnd = rememberedSpinEnd as Function0<*>
                var rememberedVisibility = composer.P()
                if (rememberedVisibility === empty) {
                    rememberedVisibility = Xd.b(24, resultVisible)
                    composer.n0(rememberedVisibility)
                }
                val onVisibilityChange = rememberedVisibility as Function1<*, *>
                com.bumptech.glide.d_2.n(
                    slotLottieModifier,
                    lottieState,
                    "Lotties/Love/SelfLoveSlotMachine/data.json",
                    "Lotties/Love/SelfLoveSlotMachine/images/",
                    0,
                    false,
                    null,
                    fonts,
                    null,
                    slotTextValue,
                    onSpin,
                    onSpinEnd,
                    onVisibilityChange,
                    composer,
                    100859904,
                    3072,
                    720
                )
                val stepTwoModifier = R0.c_2.n(
                    boxScope.a(
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                            0.46141216f
                        ),
                        center
                    ),
                    (stepTwoAlpha.value as Number).toFloat()
                )
                // Step two plays only while its alpha is exactly 1.0; any other value counts as
                // not playing.
                val stepTwoPlaying = (stepTwoAlpha.value as Number).toFloat() == 1.0f
                var rememberedStepTwoEnd = composer.P()
                if (rememberedStepTwoEnd === empty) {
                    rememberedStepTwoEnd = e0.d_2(10, stepTwoDone)
                    composer.n0(rememberedStepTwoEnd)
                }
                com.bumptech.glide.d_2.m(
                    stepTwoModifier,
                    "Lotties/Love/SelfLoveStepTwo/data_inapp.json",
                    "Lotties/Love/SelfLoveStepTwo/images/",
                    stepTwoPlaying,
                    0,
                    null,
                    null,
                    rememberedStepTwoEnd as Function0<*>,
                    composer,
                    12582912,
                    112
                )
                val stepOneModifier = R0.c_2.n(
                    boxScope.a(
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                            0.46141216f
                        ),
                        center
                    ),
                    (stepOneAlpha.value as Number).toFloat()
                )
                var rememberedStepOneEnd = composer.P()
                if (rememberedStepOneEnd === empty) {
                    rememberedStepOneEnd = Af.x_2(stepOneAlpha, stepTwoAlpha, 3)
                    composer.n0(rememberedStepOneEnd)
                }
                com.bumptech.glide.d_2.m(
                    stepOneModifier,
                    "Lotties/Love/SelfLoveStepOne/data_inapp.json",
                    "Lotties/Love/SelfLoveStepOne/images/",
                    true,
                    0,
                    null,
                    null,
                    rememberedStepOneEnd as Function0<*>,
                    composer,
                    12585984,
                    112
                )
                // The Dg.G_2 content is passed to androidx.compose.animation.b.d with stepTwoDone
                // as its first argument and F.S_2.b and F.T_2.b as the third and fourth.
                androidx.compose.animation.b.d(
                    stepTwoDone.value as Boolean,
                    null,
                    F.S_2.b,
                    F.T_2.b,
                    null,
                    v0.d_2.d(497346812, Dg.G_2(24, lottieState, stepTwoDone), composer),
                    composer,
                    196608,
                    18
                )
                val resultShown = resultVisible.value as Boolean
                val dismissChanged = composer.f(lottieState)
                var rememberedDismiss = composer.P()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = Af.i_2(lottieState, resultVisible, slotText, 29)
                    composer.n0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                // The add block is rebuilt when the scope or context changes, when onAddSuccess's
                // bits in dirty equal 256, or when onClose's bits equal 32. It shares slotText and
                // the adding flag with this screen.
                val addChanged = composer.h(composeScope) or ((dirty and 0x380) == 256) or composer.h(context) or
                    ((dirty and 0x70) == 32)
                var rememberedAdd = composer.P()
                if (addChanged || rememberedAdd === empty) {
                    val addAction = Ke.e_2(composeScope, slotText, adding, onAddSuccess, context, onClose)
                    composer.n0(addAction)
                    rememberedAdd = addAction
                }
                o6.c_2.b(resultShown, onDismiss, rememberedAdd as Function0<*>, composer, 0)
                val closePainter = z6.f_2.V(2131231762, 6, composer)
                val closeModifier = androidx.compose.foundation.layout.d_2.o(
                    y6.d_2.d0(O.e_2.i(boxScope.a(companion, A0.d_2.c)), 0.0f, 8f, 24f, 0.0f, 9),
                    32f
                )
                // The back block wraps onBackClick, is rebuilt when its dirty bits equal 4, and is
                // attached to the close image placed with A0.d_2.c.
                val backChanged = (dirty and 0xe) == 4
                var rememberedBack = composer.P()
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = je.f_2(6, onBackClick)
                    composer.n0(rememberedBack)
                }
                h.a_2.c(
                    closePainter,
                    null,
                    y6.d_2.e0(o6.c_2.D(3, closeModifier, rememberedBack as Function0<*>, false), 6f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                composer.p(true)
            } else {
                composer.V()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = bf.c_2(onBackClick, onClose, onAddSuccess, onResultShow, changed)
            }
        }

        // Calls N4.t.f with a block built once from tg.z_2(29). It then lays out a full-width
        // column with a white background and shape W.h_2.b(16), holding a title, a subtitle, one
        // X2.b.O card per element of sorting in list order, and a bottom spacer of 26. Each
        // element must be a we.b or the cast throws ClassCastException. An empty list shows only
        // the texts and the spacer.
        @JvmStatic
        fun SortingCardList(
            modifier: A0.r_2,
            sorting: List<*>,
            onCardClick: Function1<*, *>,
            composer: n0.s_2,
            changed: Int
        ) {
            composer.e0(-1682123960)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(sorting)) 32 else 16) or
                (if (composer.h(onCardClick)) 256 else 128)
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                var rememberedShow = composer.P()
                if (rememberedShow === n0.m_2.a) {
                    rememberedShow = tg.z_2(29)
                    composer.n0(rememberedShow)
                }
                N4.t.f(null, rememberedShow as Function0<*>, composer, 48)
                val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val white = H0.u.e
                val horizontalPadding = 16f
                val cardModifier = androidx.compose.foundation.a_2.b(fillWidth, white, W.h_2.b(horizontalPadding))
                val columnPolicy = O.t.a(O.k_2.b, A0.d_2.C, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedColumn = A0.a_2.c(cardModifier, composer)
                val nodeConstructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(columnPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materializedColumn, Z0.i_2.c, composer)
                val companion = A0.o_2.a
                val titleModifier = y6.d_2.d0(companion, horizontalPadding, 24f, 0.0f, 0.0f, 12)
                val title = C1.a_2.O(2131953451, composer)
                val black = H0.u.b
                j0.z1_2.b(
                    title, titleModifier, black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(
                        Qg.b.d, 0L, com.bumptech.glide.f_2.M(22), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(28), null, null, null, 16646141
                    ),
                    composer, 384, 0, 65528
                )
                val itemSpacing = 12f
                val subtitleModifier = y6.d_2.d0(companion, horizontalPadding, 0.0f, 0.0f, itemSpacing, 6)
                j0.z1_2.b(
                    C1.a_2.O(2131953450, composer), subtitleModifier, H0.u.c(0.7f, black), 0L, null, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0,
                    app.codec.O_2.b(
                        Qg.b.f, 0L, com.bumptech.glide.f_2.M(13), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(17), null, null, null, 16646141
                    ),
                    composer, 384, 3120, 55288
                )
                composer.c0(1404322328)
                // Every card gets the same onCardClick with its dirty bits (0x380) and padding of
                // 16 at the sides and 12 above, which also spaces consecutive cards apart.
                for (card in sorting) {
                    X2.b.O(
                        y6.d_2.d0(companion, horizontalPadding, itemSpacing, horizontalPadding, 0.0f, 8),
                        card as we.b,
                        onCardClick,
                        composer,
                        dirty and 0x380
                    )
                }
                composer.p(false)
                O.e_2.b(androidx.compose.foundation.layout.d_2.f(companion, 26f), composer)
                composer.p(true)
            } else {
                composer.V()
            }
            val updateScope = composer.t()
            if (updateScope != null) {
                updateScope.d = de.C_2(modifier, sorting, onCardClick, changed, 2)
            }
        }
    }

}
