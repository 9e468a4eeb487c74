// Companion members of app/ui/util/ViewUtils.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: Guava Strings.lenientFormat, Compose focus search
// (beam and distance rules), kotlin.io closeFinally, Play Services InstantApps and Task.await
// (kotlinx-coroutines-play-services), androidx.browser CustomTabsClient warm-up and binding, the view-tree parent
// lookup, Compose float-state reads, DataStore preference building, Material attribute resolution and the
// Compose/accompanist pager layouts. Nothing in the start closure calls them.
package app.ui.util

        /**
         * Substitutes each "%s" in template with the next argument's string form. Only "%s" is
         * recognised; any other % sequence is copied unchanged.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // the caller's array is filled with the string forms in place
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                // A null argument becomes the text "null". An argument whose toString throws is
                // logged at WARNING and replaced by "<ClassName@hexIdentityHash threw
                // ExceptionClassName>", so one bad argument does not abort the message.
                values[i] = if (arg == null) "null" else try {
                    arg.toString()
                } catch (formatException: Exception) {
                    val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", formatException)
                    "<$objectToString threw ${formatException.javaClass.name}>"
                }
            }
            // Capacity guess of the template plus 16 characters per argument; a longer result just
            // grows the builder.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            var placeholderStart: Int
            // Placeholders are consumed left to right, stopping when either the arguments or the
            // "%s" occurrences run out. Surplus "%s" stay as literal text, so ("%s-%s-%s", 1, 2)
            // gives "1-2-%s".
            while (i < values.size && template.indexOf("%s", templateStart).also { placeholderStart = it } != -1) {
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments left over after the last placeholder are appended in brackets, so ("a %s",
            // 1, 2, 3) gives "a 1 [2, 3]".
            if (i < values.size) {
                builder.append(" [").append(values[i++])
                while (i < values.size) {
                    builder.append(", ").append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Gap between source's leading edge and dest's facing edge in the given direction, clamped
         * at 0 so touching or overlapping rects give 0. For 17, source.left 100 and dest.right 80
         * give 20, while dest.right 120 gives 0. Any other direction throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun getEdgeGap(direction: Int, source: Rect, dest: Rect): Int {
            return Math.max(0,
                when (direction) {
                    17 -> source.left - dest.right
                    33 -> source.top - dest.bottom
                    66 -> dest.left - source.right
                    130 -> dest.top - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
        }

        /**
         * True when candidate reaches further than source in the direction. For 17, candidate.left
         * must be strictly left of source.left, and either candidate.right is left of source.right
         * or candidate lies wholly left of source.left; the other directions mirror this on their
         * own edges.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
            return when (direction) {
                17 -> (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left
                33 -> (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top
                66 -> (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right
                130 -> (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * True when dest's span across the direction overlaps source's span. The comparisons are
         * inclusive, so for 17 or 66, dest.bottom equal to source.top still counts as in the beam.
         */
        @JvmStatic
        fun isInBeam(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17, 66 -> dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance between the two centres across the direction. The halves use integer division:
         * source top 0, height 10 and dest top 20, height 10 give |5 - 25| = 20.
         */
        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                17, 66 -> Math.abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
                33, 130 -> Math.abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Decides whether candidate should replace closest. It can only win when it lies in
         * source's beam and closest does not; in every other case the result is false.
         */
        @JvmStatic
        fun isBestCandidate(direction: Int, source: Rect, candidate: Rect, closest: Rect): Boolean {
            val candidateInBeam = isInBeam(direction, source, candidate)
            return if (!isInBeam(direction, source, closest) && candidateInBeam) {
                // If closest still overlaps source along the search axis (for 17, closest.right
                // lies right of source.left), any in-beam candidate is preferred.
                val closestOverlaps = when (direction) {
                    17 -> source.left < closest.right
                    33 -> source.top < closest.bottom
                    66 -> source.right > closest.left
                    130 -> source.bottom > closest.top
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (closestOverlaps) return true
                // Only 33 and 130 take the distance test below; for 17 and 66, an in-beam
                // candidate wins as soon as it gets here.
                if (direction != 17 && direction != 66) {
                    val gap = getEdgeGap(direction, source, candidate)
                    val farEdgeDistance = when (direction) {
                        17 -> source.left - closest.left
                        33 -> source.top - closest.top
                        66 -> closest.right - source.right
                        130 -> closest.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    // The candidate loses when its edge gap is at least closest's far-edge
                    // distance, floored at 1. Example for 130: source.bottom 100 and candidate.top
                    // 150 give a gap of 50, and closest.bottom 140 gives 40, so 50 >= 40 returns
                    // false.
                    if (gap >= Math.max(1, farEdgeDistance)) return false
                }
                true
            } else {
                false
            }
        }

        /**
         * Closes resource after a block that may have thrown. With no pending throwable, a close()
         * failure propagates. With one, the close failure is added as suppressed, so thrown stays
         * the primary exception. A null resource is ignored.
         */
        @JvmStatic
        fun closeWithSuppressed(resource: Closeable?, thrown: Throwable?) {
            if (resource != null) {
                if (thrown == null) {
                    resource.close()
                } else {
                    try {
                        resource.close()
                    } catch (closeException: Throwable) {
                        thrown.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * Returns whether the app runs as an instant app, caching the answer for one application
         * context. The class lock keeps appContext and instantAppCache consistent with each other.
         */
        @JvmStatic
        fun isInstantApp2(context: Context): Boolean {
            synchronized(ViewUtils::class.java) {
                val applicationContext = context.applicationContext
                val localContext = appContext
                // Identity comparison: a different application context forces a new query and
                // replaces the cached pair.
                return if (localContext != null && instantAppCache != null && localContext === applicationContext) {
                    instantAppCache!!
                } else {
                    // The cache is cleared before the query, so if isInstantApp throws, no stale
                    // answer remains and the next call queries again.
                    instantAppCache = null
                    val isInstant = applicationContext.packageManager.isInstantApp
                    instantAppCache = isInstant
                    appContext = applicationContext
                    isInstant
                }
            }
        }

        /**
         * Returns a Task's outcome to a suspending caller. A task that is already complete is
         * resolved without suspending: its exception is rethrown first, a cancelled task becomes
         * CancellationException, and otherwise the result is returned.
         */
        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Q9.t): Any? {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) throw exception
                if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
                return task.result
            }
            // Otherwise the caller suspends until the completion listener resumes this
            // continuation.
            val cancellableContinuation = Ib.m_2(1, continuation.intercepted())
            cancellableContinuation.t()
            task.addOnCompleteListener(Sb.a_2.a, Ec.b(cancellableContinuation))
            return cancellableContinuation.r()
        }

        /**
         * Hints that url may open soon, using the session held in M6.d_2.c. The session is created
         * first if missing, and M6.d_2.d stays locked while the session is read and used. A
         * RemoteException only loses the hint.
         */
        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            bindCustomTabService()
            M6.d_2.d.lock()
            val connection = M6.d_2.c
            if (connection != null) {
                val bundle = Bundle()
                try {
                    (connection.b_3 as j.a_2).a(connection.c as A.b, url, bundle)
                } catch (ignored: RemoteException) {
                }
            }
            M6.d_2.d.unlock()
        }

        /**
         * Creates the session at most once, under the same lock, and only when M6.d_2.b_3 is set.
         * If b(callback) returns false or throws, c is left null, so a later call tries again.
         */
        @JvmStatic
        fun bindCustomTabService() {
            M6.d_2.d.lock()
            if (M6.d_2.c == null) {
                val manager = M6.d_2.b_3
                if (manager != null) {
                    val service = manager.a as j.c_2
                    val callback = A.b()
                    // attachInterface makes queryLocalInterface with this descriptor return the
                    // callback object itself.
                    callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback")
                    Handler(Looper.getMainLooper())
                    val created = try {
                        (service as j.a_2).b(callback)
                    } catch (ignored: RemoteException) {
                        false
                    }
                    var session: i_2? = null
                    if (created) {
                        session = i_2(service, callback, manager.b_3 as ComponentName, 1)
                    }
                    M6.d_2.c = session
                }
            }
            M6.d_2.d.unlock()
        }

        /**
         * Uses the view's own parent, or, when there is none, a ViewParent stored as a tag. A
         * missing tag or one of another type yields null.
         */
        @JvmStatic
        fun findViewTreeParent(view: View): ViewParent? {
            return view.parent ?: view.getTag(2131363363) as? ViewParent
        }

        /**
         * Throws ClassCastException when the state holds something other than a Number.
         */
        @JvmStatic
        fun readFloatStateValue(state: Z_2): Float {
            return (state.value as Number).toFloat()
        }

        /**
         * Closes a resource after a block. With a pending throwable, it delegates to p0.c_2.n and
         * attaches any close failure as suppressed. Without one, it dispatches on the runtime
         * type, and unlisted types throw IllegalArgumentException.
         */
        @JvmStatic
        fun closeResource(resource: z4.c_2?, thrown: Throwable?) {
            if (resource != null) {
                if (thrown != null) {
                    try {
                        p0.c_2.n(resource)
                    } catch (closeException: Throwable) {
                        thrown.addSuppressed(closeException)
                    }
                    return
                }
                // Branch order matters: anything that is AutoCloseable is closed through close()
                // before the ExecutorService, TypedArray and MediaMetadataRetriever branches are
                // tried.
                when (resource) {
                    is AutoCloseable -> {
                        resource.close()
                    }
                    is ExecutorService -> {
                        // The common ForkJoinPool is shared across the process and is left
                        // running.
                        if (resource !== ForkJoinPool.commonPool()) {
                            var terminated = resource.isTerminated
                            if (!terminated) {
                                resource.shutdown()
                                var interrupted = false
                                // Waits in one-day steps until termination. The first interrupt
                                // escalates to shutdownNow and later ones are swallowed; the
                                // interrupt flag is restored once the executor has terminated.
                                while (!terminated) {
                                    try {
                                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (interruptedException: InterruptedException) {
                                        if (!interrupted) {
                                            resource.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                    is TypedArray -> {
                        resource.recycle()
                    }
                    is MediaMetadataRetriever -> {
                        resource.release()
                    }
                    else -> throw IllegalArgumentException()
                }
            }
        }

        @JvmStatic
        fun buildPreferences(vararg entries: A2.d_2): A2.f_2 {
            val list = ArrayList<Pair<Any?, Any?>>(entries.size)
            if (entries.isNotEmpty()) {
                entries[0]
                throw NullPointerException()
            }
            val pairs = list.toTypedArray()
            val map = linkedMapOf(*pairs)
            return A2.f_2(map)
        }

        /**
         * Looks up attr in the platform Animation.Activity style and returns its resource id, or
         * -1 when the style does not define it.
         */
        @JvmStatic
        fun resolveAttributeResourceId(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            // The array is recycled only after the read, since a recycled TypedArray must not be
            // accessed.
            array.recycle()
            return resourceId
        }

        /**
         * Formats a packed pair of floats: the high 32 bits hold x and the low 32 bits hold y,
         * each as raw float bits. Equal halves print the circular form, otherwise the elliptical
         * form. Because float == follows IEEE rules, two NaN halves count as unequal, while 0.0
         * and -0.0 count as equal.
         */
        @JvmStatic
        fun readFloatState(anim: Long): String {
            val xBits = (anim shr 32).toInt()
            // Masking with 0xFFFFFFFF keeps the low word, and toInt reinterprets it as signed with
            // no bits lost.
            val yBits = (anim and 4294967295L).toInt()
            if (Float.fromBits(xBits) == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + D8.a_2.Z(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + D8.a_2.Z(Float.fromBits(xBits)) + ", " +
                    D8.a_2.Z(Float.fromBits(yBits)) + ")"
        }

        /**
         * Fills in defaults, then forwards to PagerLayout as a non-horizontal pager. The default
         * bits are: 4 for state, 0x10 for spacing (0), 0x20 for padding (zero), 0x40 for alignment
         * (A0.d_2.A), 0x100 for key (null) and 0x200 for scrolling (true).
         */
        @JvmStatic
        fun Pager(
            pageCount: Int, modifier: r_2, state: R6.q_2?, spacing: Float, contentPadding: O.S_2?,
            alignment: A0.h_2?, flingBehavior: O_2?, key: ((Any?) -> Any?)?, userScrollEnabled: Boolean,
            content: v0.c_2, composer: s_2, changed: Int, defaults: Int
        ) {
            composer.e0(-131850087)
            var dirty = if ((changed and 0xe) == 0) (if (composer.d(pageCount)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            var pagerState = state
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.f(state)) 256 else 128)
            }
            var flags = dirty or 0xc00
            val spacingDefault = defaults and 0x10
            var itemSpacing = spacing
            if (spacingDefault != 0) {
                flags = dirty or 0x6c00
            } else if ((changed and 0xe000) == 0) {
                flags = flags or (if (composer.c(spacing)) 16384 else 8192)
            }
            val paddingDefault = defaults and 0x20
            var padding = contentPadding
            if (paddingDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x70000 and changed) == 0) {
                flags = flags or (if (composer.f(contentPadding)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            var pageAlignment = alignment
            if (alignmentDefault != 0) {
                flags = flags or 0x180000
            } else if ((0x380000 and changed) == 0) {
                flags = flags or (if (composer.f(alignment)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                flags = flags or 0x400000
            }
            val keyDefault = defaults and 0x100
            var pageKey = key
            if (keyDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                flags = flags or (if (composer.h(key)) 67108864 else 33554432)
            }
            val scrollDefault = defaults and 0x200
            var scrollEnabled = userScrollEnabled
            if (scrollDefault != 0) {
                flags = flags or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                flags = flags or (if (composer.g(userScrollEnabled)) 536870912 else 268435456)
            }
            var fling = flingBehavior
            // 306783378 is 0x12492492, the unchanged value 2 in every three-bit slot, so the body
            // is skipped only when no argument reported a change.
            if ((flags and 0x5b6db6db) == 306783378 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val finalFlags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    // When the defaults step is skipped, the state slot is cleared if state was
                    // defaulted, and the fling slot under 0x1c00000 is cleared as well.
                    finalFlags = (if ((defaults and 4) != 0) flags and 0x380.inv() else flags) and 0xfe3fffff.toInt()
                } else {
                    if ((defaults and 4) != 0) {
                        pagerState = D8.b.E(0, 0, 1, composer)
                        flags = flags and 0x380.inv()
                    }
                    if (spacingDefault != 0) {
                        itemSpacing = 0f
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = T_2(zero, zero, zero, zero)
                    }
                    if (alignmentDefault != 0) {
                        pageAlignment = A0.d_2.A
                    }
                    // Whenever defaults are applied, fling is derived from the resolved pagerState
                    // and padding, replacing flingBehavior. The 0xfe3fffff mask then clears the
                    // fling slot (the bits under 0x1c00000), because the value no longer matches
                    // what the caller passed.
                    fling = D8.a_2.F(pagerState, androidx.compose.foundation.layout.a_2.d(padding, w1.m_2.Ltr), composer)
                    finalFlags = flags and 0xfe3fffff.toInt()
                    if (keyDefault != 0) {
                        pageKey = null
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                }
                composer.q()
                // Arguments are regrouped into PagerLayout's own slot layout, with isHorizontal
                // false and no vertical alignment.
                PagerLayout(
                    pageCount, modifier, pagerState!!, itemSpacing, false, fling!!, pageKey, padding!!, scrollEnabled,
                    pageAlignment, null, content, composer,
                    (finalFlags and 0x70000000) or ((finalFlags and 0xe) or 0x30000 or (finalFlags and 0x70) or
                            (finalFlags and 0x380) or (finalFlags and 0x1c00) or (finalFlags and 0xe000) or
                            ((finalFlags shr 3) and 0x1c00000) or ((finalFlags shl 9) and 0xe000000)),
                    ((finalFlags shr 18) and 0xe) or 0x180, 2048
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = R6.b(pageCount, modifier, pagerState, itemSpacing, padding, pageAlignment, fling, pageKey, scrollEnabled, content, changed, defaults)
            }
        }

        /**
         * Pager with Int.MAX_VALUE pages and isHorizontal true. Whenever defaults are applied, the
         * passed values are replaced: spacing becomes 0, padding zero, alignment A0.d_2.D,
         * scrolling enabled, and fling is derived from state.
         */
        @JvmStatic
        fun FlexPager(
            modifier: r_2, state: R6.q_2, spacing: Float, contentPadding: O.S_2?, verticalAlignment: A0.g_2?,
            flingBehavior: O_2?, userScrollEnabled: Boolean, content: v0.c_2, composer: s_2, changed: Int
        ) {
            composer.e0(323934645)
            val dirty = changed or (if (composer.f(state)) 256 else 128) or 0x365b6c00
            var itemSpacing = spacing
            var padding = contentPadding
            var alignment = verticalAlignment
            var fling = flingBehavior
            var scrollEnabled = userScrollEnabled
            if ((0x5b6db6db and dirty) == 306783378 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val flags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    flags = dirty and 0xfe3fffff.toInt()
                } else {
                    itemSpacing = 0f
                    val zero = 0f
                    val zeroPadding = T_2(zero, zero, zero, zero)
                    padding = zeroPadding
                    alignment = A0.d_2.D
                    val defaultFling = D8.a_2.F(state, zeroPadding.a(), composer)
                    flags = dirty and 0xfe3fffff.toInt()
                    scrollEnabled = true
                    fling = defaultFling
                }
                composer.q()
                PagerLayout(
                    Int.MAX_VALUE, modifier, state, itemSpacing, true, fling!!, null, padding!!, scrollEnabled, null,
                    alignment, content, composer, (flags and 0x380) or 0x36c36c36, 432, 1024
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = R6.j_2(modifier, state, itemSpacing, padding, alignment, fling, scrollEnabled, content, changed)
            }
        }

        /**
         * Shared layout for both pagers. isHorizontal picks X2.b.G, with a spaced horizontal
         * arrangement and the vertical alignment, or X2.b.I, with a vertical arrangement and the
         * horizontal alignment.
         */
        @JvmStatic
        fun PagerLayout(
            pageCount: Int, modifier: r_2, state: R6.q_2, spacing: Float, isHorizontal: Boolean, flingBehavior: O_2,
            key: ((Any?) -> Any?)?, contentPadding: O.S_2, userScrollEnabled: Boolean, horizontalAlignment: A0.h_2?,
            verticalAlignment: A0.g_2?, content: v0.c_2, composer: s_2, changed: Int, changed1: Int, defaults: Int
        ) {
            composer.e0(-1072219707)
            var dirty = if ((changed and 0xe) == 0) (if (composer.d(pageCount)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(state)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(false)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.c(spacing)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.g(isHorizontal)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.h(key)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.g(userScrollEnabled)) 536870912 else 268435456)
            }
            val horizontalDefault = defaults and 0x400
            var dirty1 = if (horizontalDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composer.f(horizontalAlignment)) 4 else 2)
            } else {
                changed1
            }
            val verticalDefault = defaults and 0x800
            if (verticalDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 32 else 16)
            }
            val contentFlags = if ((changed1 and 0x380) == 0) dirty1 or (if (composer.h(content)) 256 else 128) else dirty1
            var hAlign = horizontalAlignment
            var vAlign = verticalAlignment
            if ((dirty and 0x5b6db6db) == 306783378 && (contentFlags and 0x2db) == 146 && composer.E()) {
                composer.V()
            } else {
                if (horizontalDefault != 0) {
                    hAlign = A0.d_2.A
                }
                if (verticalDefault != 0) {
                    vAlign = A0.d_2.D
                }
                // A negative count throws here, after the alignment defaults are resolved and
                // before any effect is remembered.
                if (pageCount < 0) {
                    throw IllegalArgumentException("pageCount must be >= 0")
                }
                composer.d0(-510390079)
                val flingChanged = dirty and 0x380000
                var flingTarget = composer.P()
                val empty = m_2.a
                if (flingChanged == 1048576 || flingTarget === empty) {
                    flingTarget = A1.G_2(flingBehavior, 21)
                    composer.n0(flingTarget)
                }
                composer.p(false)
                // Assigned on every composition that runs the body, so state holds the wrapper for
                // the current flingBehavior.
                state.g.value = flingTarget
                composer.d0(-510389932)
                val stateChanged = dirty and 0x380
                val countChanged = dirty and 0xe
                // The count effect is rebuilt when either state or pageCount reports a change.
                val countKeyChanged = (stateChanged == 256) or (countChanged == 4)
                var countEffect = composer.P()
                if (countKeyChanged || countEffect === empty) {
                    countEffect = R6.c_2(state, pageCount, null)
                    composer.n0(countEffect)
                }
                composer.p(false)
                n0.c_2.h(pageCount, countEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510389756)
                var stateEffect = composer.P()
                if (stateChanged == 256 || stateEffect === empty) {
                    stateEffect = R6.c_2(state, null, 1)
                    composer.n0(stateEffect)
                }
                composer.p(false)
                val shifted6 = dirty shr 6
                n0.c_2.h(state, stateEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510389361)
                var settleEffect = composer.P()
                if (stateChanged == 256 || settleEffect === empty) {
                    settleEffect = R6.c_2(state, null, 2)
                    composer.n0(settleEffect)
                }
                composer.p(false)
                n0.c_2.h(state, settleEffect as Function2<Any?, Any?, Any?>, composer)
                val density = composer.j(j0_2.h) as w1.c_2
                val spacingDp = w1.f_2(spacing)
                composer.d0(-510389095)
                // The spacing effect also depends on density, so a density change re-runs it even
                // when spacing is the same.
                val spacingChanged = composer.f(density) or (stateChanged == 256) or ((dirty and 0xe000) == 16384)
                var spacingEffect = composer.P()
                if (spacingChanged || spacingEffect === empty) {
                    spacingEffect = K.n0_2(density, state, spacing, null)
                    composer.n0(spacingEffect)
                }
                composer.p(false)
                val shifted3 = dirty shr 3
                n0.c_2.f(density, state, spacingDp, spacingEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510388995)
                var connectionHolder = composer.P()
                if (stateChanged == 256 || connectionHolder === empty) {
                    connectionHolder = l_2(state)
                    composer.n0(connectionHolder)
                }
                val nestedConnection = connectionHolder as l_2
                composer.p(false)
                composer.d0(-510388795)
                val orientationChanged = (dirty and 0x70000) == 131072
                var snapHolder = composer.P()
                if (orientationChanged || snapHolder === empty) {
                    snapHolder = R6.a_2(!isHorizontal, isHorizontal, state)
                    composer.n0(snapHolder)
                }
                val snapConnection = snapHolder as R6.a_2
                composer.p(false)
                if (isHorizontal) {
                    composer.d0(-510388572)
                    val listState = state.a
                    val arrangement = O.i_2(spacing, false, O.c_2(hAlign, 0))
                    composer.d0(-510388141)
                    val contentChanged = (countChanged == 4) or ((dirty and 0x1c00000) == 8388608) or
                            composer.f(snapConnection) or ((contentFlags and 0x380) == 256) or composer.f(nestedConnection)
                    var itemsContent = composer.P()
                    if (contentChanged || itemsContent === empty) {
                        itemsContent = R6.h_2(pageCount, key, snapConnection, content, nestedConnection, 0)
                        composer.n0(itemsContent)
                    }
                    composer.p(false)
                    X2.b.G(
                        modifier, listState, contentPadding, arrangement, vAlign, flingBehavior, userScrollEnabled,
                        itemsContent as Function1<Any?, Unit>, composer,
                        (shifted3 and 0xe) or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or
                                ((contentFlags shl 12) and 0x70000) or flingChanged or (shifted6 and 0x1c00000)
                    )
                    composer.p(false)
                } else {
                    composer.d0(-510387365)
                    val listState = state.a
                    val arrangement = O.i_2(spacing, true, O.b(vAlign, 0))
                    composer.d0(-510386937)
                    val contentChanged = (countChanged == 4) or ((dirty and 0x1c00000) == 8388608) or
                            composer.f(snapConnection) or ((contentFlags and 0x380) == 256) or composer.f(nestedConnection)
                    var itemsContent = composer.P()
                    if (contentChanged || itemsContent === empty) {
                        itemsContent = R6.h_2(pageCount, key, snapConnection, content, nestedConnection, 1)
                        composer.n0(itemsContent)
                    }
                    composer.p(false)
                    X2.b.I(
                        modifier, listState, contentPadding, arrangement, hAlign, flingBehavior, userScrollEnabled,
                        itemsContent as Function1<Any?, Unit>, composer,
                        (shifted3 and 0xe) or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or
                                ((contentFlags shl 15) and 0x70000) or flingChanged or (shifted6 and 0x1c00000)
                    )
                    composer.p(false)
                }
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = R6.i_2(
                    pageCount, modifier, state, spacing, isHorizontal, flingBehavior, key, contentPadding,
                    userScrollEnabled, hAlign, vAlign, content, changed, changed1, defaults
                )
            }
        }

