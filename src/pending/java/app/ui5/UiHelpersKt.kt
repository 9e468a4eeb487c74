// More of app/ui5/UiHelpersKt.kt: every top-level member except configChangedUri (the one AlarmApplication
// calls) and the title bar (SimpleTitleBar, TitleBar, TitleBarText: in UiHelpersKt.1.kt), moved back verbatim; they wait for their callers.
package app.ui5

import A0.o_2
import B1.l_2
import B1.n_2
import B2.p_2
import B2.w_2
import B2.x_2
import D.P_2
import Dg.G_2
import G.A0_2
import G.C0_2
import G.w0
import H0.q_2
import H0.u
import I.b0_2
import O.X_2
import O.a0_2
import X.t
import app.coroutine.work.j0_2
import alarmlist.AlarmRow
import alarmlist.AlarmSection
import alarmlist.D_2
import alarmlist.H_2
import alarmlist.Q_2
import alarmlist.RefreshPhase
import alarmlist.S_2
import alarmlist.T_2
import alarmlist.q0_2
import alarmlist.r0_2
import alarms.AlarmsViewModel
import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.y_2
import appcore.AppContextHolder
import app.navigation.B_2
import com.facebook.FacebookException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.tasks.TaskCompletionSource
import fonts.AppFonts
import gallery.BadgedGalleryItem
import gallery.GalleryCategory
import gallery.GalleryItem
import app.ui.lambdas.v1_2
import app.ui.lambdas.z1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import life.enerjoy.alarm.app.AlarmApplication
import listoptions.ListOptions
import app.core2.O0_2
import app.core2.V_2
import app.core2.d0_2
import app.core2.e0_2
import app.core2.f0_2
import app.core2.h0_2
import app.core2.m_2
import app.core2.s_2
import prefs.AppPrefs
import res.StringLookup
import settings.ListSettings
import sources.HeaderSource
import status.StatusFlows
import subscription.SubscriptionRepository
import tags.AllTags
import tags.NamedTag
import items.TagFilter
import x2.M_2
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor


/** Index of the 5-bit segment of [hash] at the given [shift]. */
fun indexSegment(hash: Int, shift: Int): Int = hash shr shift and 0x1f

// Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE.
fun isAppDebuggable(): Boolean = (AppContextHolder.context().applicationInfo.flags and 2) != 0

fun startFuture(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): l_2 =
    com.bumptech.glide.f_2.E(Eh.b(context, block))

/**
 * Null or empty input returns defaultValue without parsing. Color.parseColor accepts forms such as
 * #RRGGBB and #AARRGGBB and throws for text it cannot read, such as a five-digit hex string; a
 * parsed ARGB int goes through q_2.c to form the Long colour.
 */
fun parseColorOrDefault(color: String?, defaultValue: Long = q_2.d(236, 239, 244, 255)): Long {
    if (color != null && color.length != 0) {
        try {
            return q_2.c(Color.parseColor(color))
        } catch (e: Exception) {
            return defaultValue
        }
    }
    return defaultValue
}

/**
 * The c0.g_2 host is rebuilt when composer.f(view) is true for the View read from
 * AndroidCompositionLocals_androidKt.f, or when the slot read returns m_2.a. A second stored
 * value, c0.a_2(host, 3), is rebuilt when composer.h(host) is true, so it always belongs to the
 * current host. Both are passed to n0.c_2.d before the host is returned.
 */
fun rememberComposeView(content: Function0<Any?>, composer: s_2, changed: Int): c0.g_2 {
    val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
    val viewChanged = composer.f(view)
    var remembered = composer.P()
    val empty = m_2.a
    if (viewChanged || remembered === empty) {
        remembered = c0.g_2(view, null, content)
        composer.n0(remembered)
    }
    val host = remembered as c0.g_2
    val hostChanged = composer.h(host)
    var disposer = composer.P()
    if (hostChanged || disposer === empty) {
        disposer = c0.a_2(host, 3)
        composer.n0(disposer)
    }
    n0.c_2.d(host, disposer as Function1<*, *>, composer)
    return host
}

/**
 * The element keyed by w_2.a must be present in the calling coroutine's context; without it an
 * IllegalStateException is thrown, and an element of another type fails the cast with
 * ClassCastException instead. The return type Nothing means the function never returns normally.
 */
suspend fun provideGlanceContent(content: v0.c_2): Nothing {
    val receiver = coroutineContext[w_2.a] as x_2?
        ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    (receiver as p_2).a(content)
}

/**
 * The decimal text of value is hashed, so 42 becomes the two UTF-8 bytes of "42" and -42 includes
 * the minus sign. Arrays.hashCode then folds the 32-byte digest into an Int, so equal inputs give
 * equal results on every run. A new MessageDigest is made per call, so concurrent callers share no
 * digest state.
 */
fun sha256HashCode(value: Int): Int {
    val digest = MessageDigest.getInstance("SHA-256")
    val bytes = value.toString().toByteArray(Charsets.UTF_8)
    return Arrays.hashCode(digest.digest(bytes))
}

/**
 * A new v5.g_2 is built only when the value read back equals m_2.a, and it is then stored with n0;
 * later calls at the same position get the stored object back. The two d0 calls are each followed
 * by a p(false) call before returning.
 */
fun rememberProgressState(composer: s_2): v5.g_2 {
    composer.d0(2024497114)
    composer.d0(-610207850)
    var remembered = composer.P()
    if (remembered === m_2.a) {
        remembered = v5.g_2()
        composer.n0(remembered)
    }
    val animatable = remembered as v5.g_2
    composer.p(false)
    composer.p(false)
    return animatable
}

/**
 * The composition is read before and after animatable.e(), and the start point depends only on the
 * speed: whatever the composition, progress is 1.0 when animatable.i() is negative and 0.0
 * otherwise, so speed -1.5 gives 1.0 and speed 2 gives 0.0. progressChanged is whether that
 * differs from animatable.h(), and the current composition, progress and flag go to v5.f_2, which
 * is passed to b0_2.b with animatable.D.
 */
suspend fun resetProgress(animatable: v5.g_2) {
    val composition = animatable.w.value as r5.i_2?
    animatable.e()
    val speed = animatable.i()
    val progress = if (speed < 0.0f && composition == null || composition != null && speed < 0.0f) 1.0f else 0.0f
    val currentComposition = animatable.w.value as r5.i_2?
    val progressChanged = progress != animatable.h()
    b0_2.b(animatable.D, v5.f_2(animatable, currentComposition, progress, progressChanged, null))
}

// 2131363366 is the view tag id under which the tree owner is stored.
fun setTreeOwnerTag(view: View, owner: w4.d_2?) {
    // Passing null stores null under the id, after which findTreeOwner finds nothing on this view
    // and carries on with its parent.
    view.setTag(2131363366, owner)
}

fun listenForResult(fragmentManager: M_2, key: String, lifecycleOwner: x2.V_2, listener: Function1<Any?, Any?>) {
    // Both calls use the same key: e(key) runs first, then b0 registers the listener, wrapped by
    // cg.c_2(3, listener), against the lifecycle owner.
    fragmentManager.e(key)
    fragmentManager.b0(key, lifecycleOwner, cg.c_2(3, listener))
}

fun setTaskResult(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
    // The source is completed with result when status.f() is true and otherwise with the exception
    // J_2.k builds from the status. TaskCompletionSource throws if it is already complete, so
    // calling this twice for one source fails on the second call.
    if (status.f()) {
        source.setResult(result)
        return
    }
    source.setException(J_2.k(status))
}

fun setDrawableTint(drawable: Drawable, value: Int) {
    // Drawable.setTint applies a single ARGB colour as the drawable's tint.
    drawable.setTint(value)
}

/**
 * A continuation is built from block, receiver and completion with ob.f_2.a and ob.f_2.b, then
 * resumed with Result.success(Unit) through Nb.b.g.
 */
fun startCancellable(block: Function2<Any?, Any?, Any?>, receiver: Ib.a_2, completion: Ib.a_2) {
    try {
        val continuation = ob.f_2.b(ob.f_2.a(block, receiver, completion))
        Nb.b.g(Result.success(Unit), continuation)
    } catch (e: Throwable) {
        // A DispatchException is unwrapped to its field a first. The completion is then resumed
        // with that failure and the cause is also rethrown, so the caller sees the error twice,
        // through completion and as a thrown exception.
        val cause = if (e is DispatchException) e.a else e
        completion.resumeWith(Result.failure<Any?>(cause))
        throw cause
    }
}

/**
 * Values that are not a Typeface pass through unchanged. Bit 1 of synthesis enables weight
 * synthesis and bit 2 style synthesis. Weight is synthesized only when the requested weight
 * differs from font.b, weight.a(o1.s_2.d) is non-negative and font.b.a(o1.s_2.d) is negative.
 * Style is synthesized only when style differs from font.c. For example, synthesis 2 with font.c 0
 * and style 1 gives an italic Typeface that keeps font.b's weight.
 */
fun applyFontVariation(synthesis: Int, typeface: Any?, font: o1.w_2, weight: o1.s_2, style: Int): Any? {
    if (typeface !is Typeface) {
        return typeface
    }
    val synthesizeWeight = (synthesis and 1) != 0 && font.b != weight &&
        weight.a(o1.s_2.d) >= 0 && font.b.a(o1.s_2.d) < 0
    val synthesizeStyle = (synthesis and 2) != 0 && style != font.c
    // When neither synthesis applies the original typeface is returned, so no new Typeface is
    // created.
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Each axis that is not synthesized keeps the font's own value, so the created Typeface
    // changes only the axes that were requested.
    val targetWeight = if (synthesizeWeight) weight.a else font.b.a
    val italic = if (synthesizeStyle) style == 1 else font.c == 1
    return Typeface.create(typeface, targetWeight, italic)
}

fun setTraceCounter(name: String, value: Long) {
    // Trace.setCounter exists only from API level 29, so on older devices the call is skipped and
    // nothing is recorded.
    if (Build.VERSION.SDK_INT >= 29) {
        Trace.setCounter(name, value)
    }
}

suspend fun refreshAllInstances(widget: o6.c_2, context: Context) {
    // The ids come from B2.U_2(context).b for the widget's own class and are handled in order. If
    // m6.g_2.E is true for one, IllegalArgumentException stops the loop, and the ids before it
    // have already been passed to o6.c_2.k0 with their field a.
    val ids = B2.U_2(context).b(widget.javaClass) as Iterable<*>
    for (id in ids) {
        val glanceId = id as B2.c_2
        if (glanceId !is B2.c_2 || m6.g_2.E(glanceId)) {
            throw IllegalArgumentException("Invalid Glance ID")
        }
        o6.c_2.k0(widget, context, glanceId.a)
    }
}

fun validateIdentifier(identifier: String) {
    // The length check runs before any lookup: an empty name or one longer than 40 characters
    // throws FacebookException, so 40 characters pass and 41 fail.
    if (identifier.length == 0 || identifier.length > 40) {
        val message = String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", identifier, 40)
        throw FacebookException(message)
    }
    // m6.e_2.f holds names that have already passed. Each access is synchronized on the set
    // itself, and a name found there skips the pattern check.
    val validated = m6.e_2.f
    val contains = synchronized(validated) {
        validated.contains(identifier)
    }
    if (!contains) {
        // The first character must be a letter, digit or underscore and the rest may also use
        // spaces and hyphens, so "my_event 2" passes while "-event" and " event" fail. A failing
        // name is not added, so it is checked again on every call.
        if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(identifier)) {
            val message = String.format(
                "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                identifier
            )
            throw FacebookException(message)
        }
        synchronized(validated) {
            validated.add(identifier)
        }
    }
}

/**
 * Draws a crossfade driven by the transition. currentlyVisible is a remembered list of states in
 * display order, and contentMap holds a composable per listed state. Once the transition settles,
 * entries matching the n_2(transition, 9) filter are dropped. A new target joins the list and the
 * content is rebuilt. Each listed state is then emitted as a child of one box, keyed by keyOf.
 */
fun TransitionCrossfade(
    transition: w0,
    modifier: A0.r_2?,
    animationSpec: C0_2?,
    contentKey: Function1<Any?, Any?>?,
    content: v0.c_2,
    composer: s_2,
    changed: Int,
) {
    val transitionState = transition.a
    composer.e0(-1877370462)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(transition)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    // 0xc00 fixes slot 3, contentKey, as static, so it plays no part in the skip test; the keyOf
    // function used in the body is the remembered F.c_2.w.
    var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composer.h(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.h(content)) 16384 else 8192)
    }
    val resolvedKey: Function1<Any?, Any?>?
    if (composer.S(dirty1 and 1, (dirty1 and 0x2493) != 9362)) {
        var keyRemembered = composer.P()
        val empty = m_2.a
        if (keyRemembered === empty) {
            keyRemembered = F.c_2.w
            composer.n0(keyRemembered)
        }
        val keyOf = keyRemembered as Function1<Any?, Any?>
        var listRemembered = composer.P()
        if (listRemembered === empty) {
            // The list starts with the transition's state at first composition, so the first frame
            // shows one child.
            val newList = y0.r_2<Any?>()
            listRemembered = newList
            newList.add(transitionState.s())
            composer.n0(listRemembered)
        }
        val currentlyVisible = listRemembered as y0.r_2<Any?>
        var mapRemembered = composer.P()
        if (mapRemembered === empty) {
            mapRemembered = P_2<Any?, Any?>()
            composer.n0(mapRemembered)
        }
        val contentMap = mapRemembered as P_2<Any?, Any?>
        val targetState: h0_2 = transition.d
        // This branch runs when the current state equals the target. If the list is exactly
        // [target] nothing changes; otherwise the stale entries are filtered out and
        // contentMap.a() is called. For example, after a crossfade from A to B the list [A, B] is
        // filtered once both states are B.
        if (transitionState.s() == targetState.value) {
            composer.c0(321189832)
            if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                composer.c0(321514464)
                composer.p(false)
            } else {
                composer.c0(321324186)
                // 4 in the transition slot means the transition changed, and then the filter is
                // rebuilt so it refers to the current transition.
                val transitionChanged = (dirty1 and 0xe) == 4
                var staleFilter = composer.P()
                if (transitionChanged || staleFilter === empty) {
                    staleFilter = n_2(transition, 9)
                    composer.n0(staleFilter)
                }
                currentlyVisible.removeAll(staleFilter as Function1<Any?, Boolean>)
                contentMap.a()
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.c0(321520416)
            composer.p(false)
        }
        // When the target has no content yet, an entry whose keyOf matches the target's key is
        // replaced in place, keeping its position; otherwise the target is appended. For example,
        // [A] with a new target B of a different key becomes [A, B], and content is rebuilt for
        // both so they can fade against each other.
        if (!contentMap.b(targetState.value)) {
            composer.c0(321581083)
            val index = currentlyVisible.indexOfFirst { keyOf.invoke(it) == keyOf.invoke(targetState.value) }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible[index] = targetState.value
            }
            contentMap.a()
            val size = currentlyVisible.size
            // Every listed state gets fresh content from F.E_2 with the current animationSpec and
            // content, not only the new target.
            for (i in 0 until size) {
                val stateForContent = currentlyVisible[i]
                contentMap.m(
                    stateForContent,
                    v0.d_2.d(-934471669, F.E_2(transition, animationSpec, stateForContent, content, 0), composer)
                )
            }
            composer.p(false)
        } else {
            composer.c0(322323936)
            composer.p(false)
        }
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(modifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setCompositeKeyHash = Z0.i_2.f
        if (composer.S || composer.P() != compositeKeyHash) {
            A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        composer.c0(-1312707512)
        val size = currentlyVisible.size
        // Children are emitted in list order, each with keyOf(state) passed to its group, so a
        // state's child follows its key when entries move or are replaced. A state with no content
        // gets an empty group with a different key.
        for (i in 0 until size) {
            val key = currentlyVisible[i]
            composer.Z(1171574969, keyOf.invoke(key))
            val child = contentMap.g(key) as Function2<Any?, Any?, Any?>?
            if (child == null) {
                composer.c0(1959122128)
            } else {
                composer.c0(1171576145)
                child.invoke(composer, 0)
            }
            composer.p(false)
            composer.p(false)
        }
        composer.p(false)
        composer.p(true)
        resolvedKey = keyOf
    } else {
        composer.V()
        resolvedKey = contentKey
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = F.F_2(transition, modifier, animationSpec, resolvedKey, content, changed)
    }
}

/**
 * The transition is built from targetState by A0_2.e under the fixed label "Crossfade" and handed
 * to TransitionCrossfade with a null contentKey; the label parameter reaches only the restart
 * lambda, on the skip path.
 */
fun BooleanCrossfade(
    targetState: Boolean?,
    modifier: A0.r_2?,
    animationSpec: C0_2?,
    label: String?,
    content: v0.c_2,
    composer: s_2,
    changed: Int,
) {
    composer.e0(-513216493)
    val dirty = changed or (if (composer.f(targetState)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or 0xc00
    val resolvedLabel: String?
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        // 0xe3f0 keeps the modifier (0x70), animationSpec (0x380) and content (0xe000) slots,
        // which sit at the same positions in both functions. It clears slot 0, because the
        // transition is a new argument, and slot 3, because the label and contentKey differ.
        TransitionCrossfade(
            A0_2.e(targetState, "Crossfade", composer, (dirty and 0xe) or 0x30, 0), modifier, animationSpec, null,
            content, composer, dirty and 0xe3f0
        )
        resolvedLabel = "Crossfade"
    } else {
        composer.V()
        resolvedLabel = label
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Bg.e_2(targetState, modifier, animationSpec, resolvedLabel, content, changed)
    }
}

/**
 * Lays out two ImageCard composables in one row from imageText.first and imageText.second, with an
 * O.e_2.b spacer of width 7 between them. Either item may be null, in which case that ImageCard
 * takes its placeholder branch. The row is built from o_2.a with the padding and size modifiers
 * shown.
 */
fun ImagePairRow(modifier: A0.r_2?, imageText: Pair<*, *>, onClick: Function1<*, *>, composer: s_2, changed: Int) {
    composer.e0(-538745284)
    // changed or 6 makes slot 0 static, so the modifier argument is never compared.
    val dirty = changed or 6 or (if (composer.f(imageText)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
    val resolvedModifier: A0.r_2?
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = o_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.d(y6.d_2.c0(companion, 20f, 0.0f, 2), 1.0f)
        val measurePolicy = X_2.a(O.k_2.a, A0.d_2.z, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(rowModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setCompositeKeyHash = Z0.i_2.f
        if (composer.S || composer.P() != compositeKeyHash) {
            A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val rowScope = a0_2.a
        val firstModifier = a0_2.b(rowScope, companion, 1.0f)
        val first = imageText.first as GalleryItem?
        val clickBits = dirty and 0x380
        ImageCard(firstModifier, first, onClick, composer, clickBits)
        O.e_2.b(androidx.compose.foundation.layout.d_2.r(companion, 7f), composer)
        ImageCard(a0_2.b(rowScope, companion, 1.0f), imageText.second as GalleryItem?, onClick, composer, clickBits)
        composer.p(true)
        resolvedModifier = companion
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Se.b(resolvedModifier, imageText, onClick, changed, 21)
    }
}

/**
 * A non-null item gives a clickable box, sized through androidx.compose.foundation.layout.a_2.c
 * with the ratio value 0.6614173f. It holds the image loaded from image.url over a rounded
 * background parsed from image.backgroundColor, and a BadgedGalleryItem with badge text also gets
 * a badge. A null item emits only O.e_2.b with the same modifier and ratio.
 */
fun ImageCard(modifier: A0.r_2?, item: GalleryItem?, onClick: Function1<*, *>, composer: s_2, changed: Int) {
    composer.e0(-1355890853)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        if (item != null) {
            composer.c0(823255580)
            // The wrapper is rebuilt when the item slot reads 32 or the onClick slot reads 256,
            // the 'changed' values at masks 0x70 and 0x380, so gallery.e_2 always holds the
            // current item and callback.
            val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var click = composer.P()
            if (clickChanged || click === m_2.a) {
                click = gallery.e_2(onClick, item, 0)
                composer.n0(click)
            }
            val cardModifier = androidx.compose.foundation.layout.a_2.c(
                o6.c_2.C(3, modifier, click as Function0<*>, false), 0.6614173f
            )
            val topStart = A0.d_2.a
            val measurePolicy = O.p_2.d(topStart, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = A0.a_2.c(cardModifier, composer)
            val constructor = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = Z0.i_2.d
            n0.c_2.C(localMap, setLocalMap, composer)
            val setCompositeKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != compositeKeyHash) {
                A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(materialized, setModifier, composer)
            val image = item.image()
            val imageModifier = androidx.compose.foundation.layout.a_2.c(modifier, 0.6614173f)
            composer.c0(-775025274)
            // An empty or unparsable backgroundColor falls back to the q_2.d(240, 240, 255, 255)
            // value passed here, not to parseColorOrDefault's own default.
            val background = parseColorOrDefault(image.backgroundColor, q_2.d(240, 240, 255, 255))
            composer.p(false)
            val corner = 16f
            val clipped = V4.d_2.u(
                androidx.compose.foundation.a_2.b(imageModifier, background, W.h_2.b(corner)), W.h_2.b(corner)
            )
            composer.c0(-775012310)
            val request = l5.h_2(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
            request.c = image.url
            request.f = R0.c_2.V(kotlin.collections.w_2.J(arrayOf<o5.c_2>(o5.b(w6.u.w(16.0f)))))
            val painter = c5.k_2.g(request.a(), composer)
            composer.p(false)
            h.a_2.c(painter, null, clipped, null, null, 0.0f, null, composer, 48, 120)
            // The badge is drawn only for a BadgedGalleryItem with at least one character of badge
            // text; all other cases take the empty group 1740457640, so each branch opens a group.
            if (item is BadgedGalleryItem && item.badgeText().length > 0) {
                composer.c0(1744989685)
                val badgeAlignment = A0.d_2.i
                val boxScope = androidx.compose.foundation.layout.b.a
                val companion = o_2.a
                val badgeModifier = androidx.compose.foundation.layout.d_2.f(
                    y6.d_2.d0(boxScope.a(companion, badgeAlignment), 6f, 0.0f, 0.0f, 6f, 6), 18f
                )
                val gradientStart = q_2.d(255, 28, 179, 255)
                val gradientEnd = q_2.d(255, 28, 84, 255)
                val badgeBackground = androidx.compose.foundation.a_2.a(
                    badgeModifier, m8.e_2.d(listOf(u(gradientStart), u(gradientEnd))), W.h_2.b(9f), 4
                )
                val badgePolicy = O.p_2.d(topStart, false)
                val badgeKeyHash = composer.T.hashCode()
                val badgeLocalMap = composer.l()
                val badgeMaterialized = A0.a_2.c(badgeBackground, composer)
                // The badge node reuses the card's constructor and setters and follows the same
                // order: create or reuse, then measure policy, locals, key hash and modifier.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(badgePolicy, setMeasurePolicy, composer)
                n0.c_2.C(badgeLocalMap, setLocalMap, composer)
                if (composer.S || composer.P() != badgeKeyHash) {
                    A5.e_2.x(badgeKeyHash, composer, badgeKeyHash, setCompositeKeyHash)
                }
                n0.c_2.C(badgeMaterialized, setModifier, composer)
                val textModifier = y6.d_2.c0(boxScope.a(companion, A0.d_2.e), 8f, 0.0f, 2)
                z1_2.b(
                    item.badgeText(), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(
                        AppFonts.titleFamily, u.e, com.bumptech.glide.f_2.M(12), null, 0L, null, 0, 0L, null, null,
                        null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                composer.p(true)
            } else {
                composer.c0(1740457640)
            }
            composer.p(false)
            composer.p(true)
            composer.p(false)
        } else {
            composer.c0(825734371)
            O.e_2.b(androidx.compose.foundation.layout.a_2.c(modifier, 0.6614173f), composer)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ad.j_2(modifier, item, onClick, changed, 19)
    }
}

/**
 * Draws title with the AppFonts title family at the sizes M(30) and M(36) given to
 * app.codec.O_2.b, in the colour q_2.e(4280357938L).
 */
fun SectionTitle(title: String, composer: s_2, changed: Int) {
    composer.e0(-403057348)
    val dirty = changed or (if (composer.f(title)) 4 else 2)
    // Only slot 0 exists here: a changed title gives 4, so dirty and 3 is 0 and the body runs; an
    // unchanged title gives 2, and the body is skipped unless bit 0 is set.
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        // The title bits go on unchanged in slot 0, and 0x180 marks the third argument, the
        // constant colour, as static.
        z1_2.b(
            title, y6.d_2.d0(o_2.a, 20f, 8f, 0.0f, 0.0f, 12), q_2.e(4280357938L), 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                AppFonts.titleFamily, 0L, com.bumptech.glide.f_2.M(30), null, 0L, null, 0,
                com.bumptech.glide.f_2.M(36), null, null, null, 16646141
            ),
            composer, (dirty and 0xe) or 0x180, 0, 65528
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ae.Y_2(title, changed, 3)
    }
}

/**
 * Composes the alarm list screen. It collects the status and settings flows and keeps remembered
 * holders for header, items, selected tag, timestamp, drag block, sections, loaded flag, tip flag,
 * pull-bar height and refresh phase. Effects are keyed on these holders, and it builds a
 * reorderable lazy list with drag and auto-scroll handling inside a box with nested-scroll
 * pull-to-refresh. sectionsState is passed to T_2, Bf.b, B2.T_2, D_2 and the item content, and it
 * is also read back as the shown sections.
 */
fun AlarmListContent(
    modifier: A0.r_2,
    viewModel: AlarmsViewModel,
    list: List<*>,
    pageIndex: Int,
    listOptions: ListOptions,
    showCheckbox: Boolean,
    displayMode: Int,
    compactMode: Boolean,
    selectedTag: TagFilter,
    tagList: List<*>,
    navController: B_2,
    onChangeList: Function1<*, *>,
    onItemClick: Function1<*, *>,
    onFinishedClick: Function2<*, *, *>,
    onDeleteRecordClick: Function2<*, *, *>,
    onSkipClicked: Function2<*, *, *>,
    onEditClick: Function1<*, *>,
    onEmptyClick: Function0<*>,
    onSubscribeClick: Function0<*>,
    onTagSelected: Function1<*, *>,
    onLayoutChange: Function2<*, *, *>,
    pullBarVisible: app.core2.Z_2,
    composer: s_2,
    changed: Int,
    changed1: Int,
) {
    composer.e0(169355273)
    // changed or 6 fixes the modifier slot as static, so the modifier is never compared.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(list)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(pageIndex)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(listOptions)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(showCheckbox)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.d(displayMode)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(compactMode)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.f(selectedTag)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(tagList)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.h(navController)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(onChangeList)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(onItemClick)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.h(onFinishedClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onDeleteRecordClick)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onSkipClicked)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onEditClick)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onEmptyClick)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onSubscribeClick)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onTagSelected)) 536870912 else 268435456)
    }
    // dirty2 is built without reading the caller's bits: onLayoutChange is compared in slot 0, and
    // 0x30 makes slot 1, pullBarVisible, static.
    val dirty2 = 0x30 or (if (composer.h(onLayoutChange)) 4 else 2)
    val resolvedModifier: A0.r_2
    // All three words feed the skip test: ten slots each in dirty and dirty1, and two in dirty2
    // through 0x13 against 18.
    if (composer.S(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x13) != 18
        )
    ) {
        composer.X()
        val companion: A0.r_2 = o_2.a
        // The caller's modifier is kept only when bit 0 of changed is set and composer.B() is
        // false; in every other case o_2.a is used.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            resolvedModifier = modifier
        } else {
            resolvedModifier = companion
        }
        composer.q()
        val lifecycleOwner = composer.j(O2.a_2.a) as y_2
        val hiddenState = n0.c_2.n(StatusFlows.hiddenFlow, composer, 0)
        val activeState = n0.c_2.n(StatusFlows.activeFlow, composer, 0)
        val settingValueState = R0.c_2.O(ListSettings.settingFlow, composer)
        val subscription = SubscriptionRepository.current()
        // The banner is shown only when the hidden flow's current value is false and the
        // subscription reports isEligible; a non-Boolean value in hiddenState fails the cast.
        val showBanner = !(hiddenState.value as Boolean) && subscription.isEligible()
        var headerRemembered = composer.P()
        val empty = m_2.a
        if (headerRemembered === empty) {
            headerRemembered = n0.c_2.x(HeaderSource.current())
            composer.n0(headerRemembered)
        }
        val headerState = headerRemembered as app.core2.Z_2
        var itemsRemembered = composer.P()
        if (itemsRemembered === empty) {
            itemsRemembered = n0.c_2.x(ArrayList<Any?>())
            composer.n0(itemsRemembered)
        }
        val itemsState = itemsRemembered as app.core2.Z_2
        val counterRemembered = composer.P()
        val counterState = (if (counterRemembered === empty) com.appsflyer.internal.j_2.u(0, composer) else counterRemembered) as e0_2
        var selectedTagRemembered = composer.P()
        if (selectedTagRemembered === empty) {
            selectedTagRemembered = n0.c_2.x(selectedTag)
            composer.n0(selectedTagRemembered)
        }
        val selectedTagState = selectedTagRemembered as app.core2.Z_2
        var timestampRemembered = composer.P()
        if (timestampRemembered === empty) {
            timestampRemembered = f0_2(-1L)
            composer.n0(timestampRemembered)
        }
        val timestampState = timestampRemembered as f0_2
        var blockDragRemembered = composer.P()
        if (blockDragRemembered === empty) {
            blockDragRemembered = n0.c_2.x(false)
            composer.n0(blockDragRemembered)
        }
        val blockDragState = blockDragRemembered as app.core2.Z_2
        val tagListState = n0.c_2.B(tagList, composer)
        var sectionsRemembered = composer.P()
        if (sectionsRemembered === empty) {
            sectionsRemembered = n0.c_2.x(emptyList<Any?>())
            composer.n0(sectionsRemembered)
        }
        val sectionsState = sectionsRemembered as app.core2.Z_2
        var settingFlagRemembered = composer.P()
        if (settingFlagRemembered === empty) {
            settingFlagRemembered = n0.c_2.x(ListSettings.initialFlag)
            composer.n0(settingFlagRemembered)
        }
        val settingFlagState = settingFlagRemembered as app.core2.Z_2
        var loadedRemembered = composer.P()
        if (loadedRemembered === empty) {
            loadedRemembered = n0.c_2.x(false)
            composer.n0(loadedRemembered)
        }
        val loadedState = loadedRemembered as app.core2.Z_2
        var tipRemembered = composer.P()
        if (tipRemembered === empty) {
            // The tip flag is computed only when the slot is first filled: prefs enabled and the
            // delegated property at index 5 false. Later changes to either do not update it here.
            tipRemembered = n0.c_2.x(
                AppPrefs.isEnabled() && !AppPrefs.tipFlagDelegate.getValue(AppPrefs, AppPrefs.delegatedProperties[5])
            )
            composer.n0(tipRemembered)
        }
        val tipState = tipRemembered as app.core2.Z_2
        var pullHeightRemembered = composer.P()
        if (pullHeightRemembered === empty) {
            pullHeightRemembered = n0.c_2.x(w1.f_2(0f))
            composer.n0(pullHeightRemembered)
        }
        val pullBarHeightState = pullHeightRemembered as app.core2.Z_2
        var phaseRemembered = composer.P()
        if (phaseRemembered === empty) {
            phaseRemembered = n0.c_2.x(RefreshPhase.INITIAL)
            composer.n0(phaseRemembered)
        }
        val refreshPhaseState = phaseRemembered as app.core2.Z_2
        // From here on, each effect object is stored once, or rebuilt when the change check on its
        // captured non-state inputs is true, and then passed with a key value to n0.c_2.h or a
        // similar call. Effects that capture only remembered holders, like this one, are built
        // once.
        val settingFlagKey = readFlag(settingFlagState)
        var settingFlagEffect = composer.P()
        if (settingFlagEffect === empty) {
            settingFlagEffect = Af.k_2(settingFlagState, null, 4)
            composer.n0(settingFlagEffect)
        }
        n0.c_2.h(settingFlagKey, settingFlagEffect as Function2<*, *, *>, composer)
        val timestampKey = timestampState.f()
        var timestampEffect = composer.P()
        if (timestampEffect === empty) {
            timestampEffect = Ad.p_2(blockDragState, timestampState, null, 14)
            composer.n0(timestampEffect)
        }
        n0.c_2.h(timestampKey, timestampEffect as Function2<*, *, *>, composer)
        // listEffect captures list itself, so it is rebuilt whenever composer.h(list) is true, and
        // list is also its key.
        val listChanged = composer.h(list)
        var listEffect = composer.P()
        if (listChanged || listEffect === empty) {
            listEffect = S_2(itemsState, list, null)
            composer.n0(listEffect)
        }
        n0.c_2.h(list, listEffect as Function2<*, *, *>, composer)
        val pullHeight = (pullBarHeightState.value as w1.f_2).a
        val pullHeightKey = w1.f_2(pullHeight)
        var pullHeightEffect = composer.P()
        if (pullHeightEffect === empty) {
            pullHeightEffect = Af.m_2(pullBarVisible, pullBarHeightState, null, 3)
            composer.n0(pullHeightEffect)
        }
        n0.c_2.h(pullHeightKey, pullHeightEffect as Function2<*, *, *>, composer)
        var counterDisposable = composer.P()
        if (counterDisposable === empty) {
            counterDisposable = alarmlist.B_2(counterState, 0)
            composer.n0(counterDisposable)
        }
        n0.c_2.d(Unit, counterDisposable as Function1<*, *>, composer)
        val ownerChanged = composer.h(viewModel) or composer.h(lifecycleOwner)
        var ownerDisposable = composer.P()
        if (ownerChanged || ownerDisposable === empty) {
            ownerDisposable = Bf.b(lifecycleOwner, viewModel, sectionsState, 11)
            composer.n0(ownerDisposable)
        }
        n0.c_2.d(lifecycleOwner, ownerDisposable as Function1<*, *>, composer)
        // The array is rebuilt on each composition with the current value of eleven inputs and
        // passed with keysEffect to n0.c_2.i; each Boolean cast fails if its source holds another
        // type.
        val keys = arrayOf<Any?>(
            activeState.value as Boolean,
            headerState.value,
            showBanner,
            list,
            tagList,
            selectedTagState.value,
            settingFlagState.value as Boolean,
            pageIndex,
            settingValueState.value as Boolean?,
            counterState.f(),
            tipState.value as Boolean,
        )
        val effectChanged = composer.f(activeState) or composer.g(showBanner) or composer.h(tagList)
        // pageIndexBits isolates the pageIndex slot (0x1c00), and 2048 is its 'changed' value, so
        // a new pageIndex rebuilds T_2, which captures pageIndex directly.
        val pageIndexBits = dirty and 0x1c00
        val keysChanged = effectChanged or (pageIndexBits == 2048)
        var keysEffect = composer.P()
        if (keysChanged || keysEffect === empty) {
            keysEffect = T_2(
                showBanner, itemsState, tagList, selectedTagState, pageIndex, activeState, headerState,
                settingFlagState, sectionsState, null
            )
            composer.n0(keysEffect)
        }
        n0.c_2.i(keys, keysEffect as Function2<*, *, *>, composer)
        val sections = sectionsState.value as List<*>
        val viewModelChanged = composer.h(viewModel)
        var sectionsEffect = composer.P()
        if (viewModelChanged || sectionsEffect === empty) {
            sectionsEffect = B2.T_2(viewModel, sectionsState, loadedState, null, 8)
            composer.n0(sectionsEffect)
        }
        n0.c_2.h(sections, sectionsEffect as Function2<*, *, *>, composer)
        var pageIndexEffect = composer.P()
        if (pageIndexEffect === empty) {
            pageIndexEffect = alarmlist.U_2(timestampState, null, 0)
            composer.n0(pageIndexEffect)
        }
        n0.c_2.h(pageIndex, pageIndexEffect as Function2<*, *, *>, composer)
        // 0xe000000 is the selectedTag slot and 67108864 (0x4000000) its 'changed' value; the
        // effect is then rebuilt with the new selectedTag. selectedTagState itself was seeded only
        // from the first selectedTag.
        val tagChanged = (dirty and 0xe000000) == 67108864
        var tagEffect = composer.P()
        if (tagChanged || tagEffect === empty) {
            tagEffect = Ad.p_2(selectedTagState, selectedTag, null, 13)
            composer.n0(tagEffect)
        }
        n0.c_2.h(selectedTag, tagEffect as Function2<*, *, *>, composer)
        // Same inputs as keysChanged, except that tagListState is checked in place of tagList; D_2
        // captures pageIndex, showBanner and the tag-list holder, so any of these rebuilds the
        // move handler.
        val moveChanged = (pageIndexBits == 2048) or
            (composer.f(activeState) or composer.g(showBanner) or composer.f(tagListState))
        var moveRemembered = composer.P()
        if (moveChanged || moveRemembered === empty) {
            moveRemembered = D_2(
                itemsState, showBanner, tagListState, selectedTagState, pageIndex, sectionsState, activeState,
                headerState, settingFlagState
            )
            composer.n0(moveRemembered)
        }
        val onMove = moveRemembered as Function2<*, *, *>
        var dragOverRemembered = composer.P()
        if (dragOverRemembered === empty) {
            dragOverRemembered = Ff.e_2(1, sectionsState)
            composer.n0(dragOverRemembered)
        }
        val canDragOver = dragOverRemembered as Function2<*, *, *>
        val onChangeListChanged = (dirty1 and 0x70) == 32
        var dragEndRemembered = composer.P()
        if (onChangeListChanged || dragEndRemembered === empty) {
            dragEndRemembered = Ae.l_2(11, onChangeList, itemsState)
            composer.n0(dragEndRemembered)
        }
        val onDragEnd = dragEndRemembered as Function2<*, *, *>
        val listState = Q.A_2.a(0, 0, 3, composer)
        val cancelAnimation = V4.n_2(12)
        val localDensity = j0_2.h
        // maxScrollPerFrame is 20 converted through the density's g0; it is read on every
        // composition but reaches ah.i_2 only when the reorder state is rebuilt.
        val maxScrollPerFrame = (composer.j(localDensity) as w1.c_2).g0(20f)
        var reorderScopeRemembered = composer.P()
        if (reorderScopeRemembered === empty) {
            reorderScopeRemembered = n0.c_2.o(EmptyCoroutineContext, composer)
            composer.n0(reorderScopeRemembered)
        }
        val reorderScope = reorderScopeRemembered as Ib.D_2
        val listStateChanged = composer.f(listState)
        var reorderRemembered = composer.P()
        // The reorder state is rebuilt only when the check on listState is true; onMove,
        // canDragOver, onDragEnd and the other arguments are whatever they were at that moment.
        if (listStateChanged || reorderRemembered === empty) {
            reorderRemembered = ah.i_2(listState, reorderScope, maxScrollPerFrame, onMove, canDragOver, onDragEnd, cancelAnimation)
            composer.n0(reorderRemembered)
        }
        val reorderableState = reorderRemembered as ah.i_2
        // isRtl compares the value from j0_2.n with w1.m_2.Rtl; together with listState and the
        // reorder state it decides when the auto-scroll effect is rebuilt.
        val isRtl = composer.j(j0_2.n) == w1.m_2.Rtl
        val reorderChanged = composer.h(reorderableState)
        var dragEffect = composer.P()
        if (reorderChanged || dragEffect === empty) {
            dragEffect = Q_2(reorderableState, null, 1)
            composer.n0(dragEffect)
        }
        n0.c_2.h(reorderableState, dragEffect as Function2<*, *, *>, composer)
        val autoScrollChanged = composer.f(listState) or composer.g(isRtl) or composer.h(reorderableState)
        var autoScrollEffect = composer.P()
        if (autoScrollChanged || autoScrollEffect === empty) {
            autoScrollEffect = ah.j_2(listState, isRtl, reorderableState, null)
            composer.n0(autoScrollEffect)
        }
        n0.c_2.h(reorderableState, autoScrollEffect as Function2<*, *, *>, composer)
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val layered = androidx.compose.ui.graphics.a_2.c(
            resolvedModifier.f(fillMaxSize), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 520191
        )
        // 60 is turned into thresholdPx through the same density's g0, and onePx is the conversion
        // of 1; both are change inputs of the offset and pre-scroll handlers.
        val pullThreshold = 60f
        val pullEnabled = D8.a_2.O()
        var heightChangedRemembered = composer.P()
        if (heightChangedRemembered === empty) {
            heightChangedRemembered = Bf.S_2(12, pullBarHeightState)
            composer.n0(heightChangedRemembered)
        }
        val onHeightChanged = heightChangedRemembered as Function1<*, *>
        var stateChangedRemembered = composer.P()
        if (stateChangedRemembered === empty) {
            stateChangedRemembered = Bf.S_2(13, refreshPhaseState)
            composer.n0(stateChangedRemembered)
        }
        val onStateChanged = stateChangedRemembered as Function1<*, *>
        val lifecycleChanged = composer.h(lifecycleOwner)
        var refreshRemembered = composer.P()
        if (lifecycleChanged || refreshRemembered === empty) {
            refreshRemembered = H_2(0, lifecycleOwner, null)
            composer.n0(refreshRemembered)
        }
        val refresh = refreshRemembered as Function1<*, *>
        var refreshScopeRemembered = composer.P()
        if (refreshScopeRemembered === empty) {
            refreshScopeRemembered = n0.c_2.o(EmptyCoroutineContext, composer)
            composer.n0(refreshScopeRemembered)
        }
        val refreshScope = refreshScopeRemembered as Ib.D_2
        val thresholdPx = (composer.j(localDensity) as w1.c_2).g0(pullThreshold)
        var refreshingRemembered = composer.P()
        if (refreshingRemembered === empty) {
            refreshingRemembered = n0.c_2.x(false)
            composer.n0(refreshingRemembered)
        }
        val refreshingState = refreshingRemembered as app.core2.Z_2
        var offsetRemembered = composer.P()
        if (offsetRemembered === empty) {
            offsetRemembered = d0_2(0.0f)
            composer.n0(offsetRemembered)
        }
        val offsetState = offsetRemembered as d0_2
        val onePx = (composer.j(localDensity) as w1.c_2).g0(1f)
        val offsetKey = offsetState.f()
        val thresholdKey: Float = thresholdPx
        val offsetEffectChanged = composer.c(thresholdPx) or composer.c(onePx)
        var offsetEffect = composer.P()
        if (offsetEffectChanged || offsetEffect === empty) {
            offsetEffect = q0_2(thresholdPx, onHeightChanged, onePx, offsetState, null)
            composer.n0(offsetEffect)
        }
        // The offset effect is keyed on both the current offset and thresholdPx, so it restarts
        // when either changes.
        n0.c_2.g(offsetKey, thresholdKey, offsetEffect as Function2<*, *, *>, composer)
        val preScrollChanged = composer.g(pullEnabled) or composer.c(thresholdPx)
        var preScrollRemembered = composer.P()
        if (preScrollChanged || preScrollRemembered === empty) {
            preScrollRemembered = r0_2(pullEnabled, thresholdPx, onStateChanged, refreshingState, offsetState)
            composer.n0(preScrollRemembered)
        }
        val onPreScroll = preScrollRemembered as Function1<*, *>
        val postFlingChanged = composer.h(refreshScope) or composer.c(thresholdPx) or composer.h(refresh)
        var postFlingRemembered = composer.P()
        if (postFlingChanged || postFlingRemembered === empty) {
            postFlingRemembered = alarmlist.s0_2(refreshScope, refreshingState, thresholdPx, onStateChanged, refresh, offsetState)
            composer.n0(postFlingRemembered)
        }
        val onPostFling = postFlingRemembered as Function2<*, *, *>
        // The whole pull area is one box: onPreScroll from r0_2 and onPostFling from
        // alarmlist.s0_2 go into V4.h_2, and the result is attached to the full-size layer through
        // the nested-scroll a_2.a.
        val pullModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
            layered, V4.h_2(onPreScroll, false, onPostFling, 17), null
        )
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(pullModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setCompositeKeyHash = Z0.i_2.f
        if (composer.S || composer.P() != compositeKeyHash) {
            A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val listModifier = androidx.compose.ui.graphics.a_2.c(
            fillMaxSize, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 520191
        )
        val reorderModifier = listModifier.f(T0.B_2.a(companion, Unit, I.j_2(reorderableState, 4)))
        val dragModifier = reorderModifier.f(T0.B_2.a(companion, true, t(2, blockDragState, reorderableState)))
        val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, 100f, 7)
        val spacing = O.k_2.g(12f)
        val lazyListState = reorderableState.o
        // The item content captures most parameters, so it is rebuilt when any of their slots
        // reads 'changed', for example onTagSelected (dirty1 0x70000000 == 536870912),
        // showCheckbox (dirty 0x70000 == 131072), displayMode (0x380000 == 1048576), compactMode
        // (0x1c00000 == 8388608) and onLayoutChange (dirty2 0xe == 4).
        val itemsChanged = ((dirty1 and 0x70000000) == 536870912) or composer.h(reorderableState) or
            composer.h(listOptions) or ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or ((dirty1 and 0x380) == 256) or composer.h(onDeleteRecordClick) or
            composer.h(onSkipClicked) or ((dirty1 and 0x380000) == 1048576) or ((dirty1 and 0x1c00) == 2048) or
            ((dirty2 and 0xe) == 4) or composer.h(navController) or ((dirty1 and 0xe000000) == 67108864) or
            composer.g(showBanner) or ((dirty1 and 0x1c00000) == 8388608)
        var itemContent = composer.P()
        if (itemsChanged || itemContent === empty) {
            itemContent = app.coroutines.E_2(
                sectionsState, onTagSelected, reorderableState, navController, onSubscribeClick, listOptions,
                showCheckbox, displayMode, compactMode, onItemClick, onDeleteRecordClick, onSkipClicked, onEditClick,
                onFinishedClick, onLayoutChange, timestampState, headerState, tipState, pullBarHeightState,
                refreshPhaseState, loadedState, showBanner, onEmptyClick
            )
            composer.n0(itemContent)
        }
        // The list is given the reorder state's own o, not listState from Q.A_2.a, together with
        // the drag modifiers built from T0.B_2.a.
        X2.b.F(
            dragModifier, lazyListState, contentPadding, spacing, null, null, false, null,
            itemContent as Function1<*, *>, composer, 24960, 488
        )
        val reorderStateChanged = composer.h(reorderableState)
        var scrollToTopEffect = composer.P()
        if (reorderStateChanged || scrollToTopEffect === empty) {
            scrollToTopEffect = Q_2(reorderableState, null, 0)
            composer.n0(scrollToTopEffect)
        }
        // Keyed on pageIndex, so a new page index restarts Q_2 variant 0 with the reorder state.
        n0.c_2.h(pageIndex, scrollToTopEffect as Function2<*, *, *>, composer)
        composer.p(true)
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = alarmlist.F_2(
            resolvedModifier, viewModel, list, pageIndex, listOptions, showCheckbox, displayMode, compactMode,
            selectedTag, tagList, navController, onChangeList, onItemClick, onFinishedClick, onDeleteRecordClick,
            onSkipClicked, onEditClick, onEmptyClick, onSubscribeClick, onTagSelected, onLayoutChange, pullBarVisible,
            changed, changed1
        )
    }
}

/**
 * The value is cast to Boolean, so a null or non-Boolean value throws.
 */
fun readFlag(state: app.core2.Z_2): Boolean = state.value as Boolean

/**
 * The last logged time comes from the in-memory cache, or from the delegated property at index 1
 * when the cache is null.
 */
fun logContentViewIfNeeded(viewModel: AlarmsViewModel, sectionsState: app.core2.Z_2) {
    val currentTimeMillis = System.currentTimeMillis()
    // 3600000 ms is one hour, so nothing is logged unless more than one hour has passed since the
    // last stored time.
    val lastLogged = viewModel.contentViewTimeCache
        ?: (viewModel.contentViewTimeDelegate.getValue(viewModel, AlarmsViewModel.delegatedProperties[1]) as Long)
    // For example, with a last time of 1,000,000 a current time of 4,600,001 gives a difference of
    // 3,600,001 and continues, while exactly 4,600,000 does nothing.
    if (currentTimeMillis - lastLogged > 3600000L) {
        val sections = sectionsState.value as List<AlarmSection>
        // any stops at the first content row; an empty section list logs nothing and leaves the
        // stored time unchanged, so the check repeats on the next call. Every item must be an
        // AlarmRow, or the cast throws.
        if (sections.any { section -> section.items.any { (it as AlarmRow).isContentRow() } }) {
            Analytics.logEvent("content_view")
            val lastTime = viewModel.contentViewTimeCache
            // Cache and delegate are written together with the current time unless the cache
            // already holds that exact millisecond, so they stay in step.
            if (lastTime == null || currentTimeMillis != lastTime) {
                viewModel.contentViewTimeCache = currentTimeMillis
                viewModel.contentViewTimeDelegate.setValue(
                    viewModel, AlarmsViewModel.delegatedProperties[1], currentTimeMillis
                )
            }
        }
    }
}

/**
 * Forwards to ta.d_2.c with false in the fifth position, where VerticalPagerLayout passes true,
 * and with a provider built from state and verticalAlignment by Ae.l_2(27, ...). Only state and
 * modifier are compared directly; the other slots come from 0x16406c80 or from the caller's
 * changed bits.
 */
fun HorizontalPagerLayout(
    state: R.a_2,
    modifier: A0.r_2?,
    pagerState: R.A_2?,
    contentPadding: O.S_2?,
    horizontalArrangement: O.h_2?,
    verticalAlignment: O.j_2?,
    flingBehavior: K.O_2?,
    userScrollEnabled: Boolean,
    interactionSource: I.k_2?,
    content: Function1<*, *>,
    composer: s_2,
    changed: Int,
) {
    var userScrollEnabled = userScrollEnabled
    composer.e0(635941664)
    val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or 0x16406c80
    var resolvedInteraction: I.k_2?
    var resolvedFling: K.O_2?
    var resolvedPagerState: R.A_2?
    var resolvedPadding: O.S_2?
    if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.X()
        val empty = m_2.a
        val maskedDirty: Int
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            // 0x8e3ffc7f clears the slots at 0x380, 0x1c00000 and 0x70000000, so those parameters'
            // change bits do not travel onward.
            maskedDirty = dirty and 0x8e3ffc7f.toInt()
            resolvedPagerState = pagerState
            resolvedPadding = contentPadding
            resolvedInteraction = interactionSource
            resolvedFling = flingBehavior
        } else {
            // Defaults: R.B_2.a state, zero padding on all sides, a K.h_2 fling built from the
            // F.h0_2.a decay, and a fresh interaction source. The fling is rebuilt only when the
            // decay changes, and userScrollEnabled is forced to true.
            resolvedPagerState = R.B_2.a(composer)
            val zero = 0f
            resolvedPadding = O.T_2(zero, zero, zero, zero)
            val decay = F.h0_2.a(composer)
            val decayChanged = composer.f(decay)
            var flingRemembered = composer.P()
            if (decayChanged || flingRemembered === empty) {
                flingRemembered = K.h_2(decay)
                composer.n0(flingRemembered)
            }
            val fling = flingRemembered as K.h_2
            resolvedInteraction = I.e0_2.a(composer)
            maskedDirty = dirty and 0x8e3ffc7f.toInt()
            userScrollEnabled = true
            resolvedFling = fling
        }
        composer.q()
        val keyDirty = (maskedDirty and 0xe) or 0x30
        // A state slot of 4 (changed) makes this true outright. A slot of 0 (unknown) gives 0 xor
        // 6 = 6 > 4, so composer.f(state) decides. A slot of 2 gives 4 and static 6 gives 0, and
        // neither triggers a check.
        val stateChanged = (((keyDirty and 0xe) xor 6) > 4 && composer.f(state)) || (keyDirty and 6) == 4
        var provider = composer.P()
        if (stateChanged || provider === empty) {
            provider = R.c_2(Ae.l_2(27, state, verticalAlignment))
            composer.n0(provider)
        }
        ta.d_2.c(
            modifier, resolvedPagerState, provider as R.c_2, resolvedPadding, false, resolvedFling, userScrollEnabled,
            resolvedInteraction, verticalAlignment, horizontalArrangement, content, composer,
            ((maskedDirty shr 3) and 0xe) or 0x30c36c00, 54
        )
    } else {
        composer.V()
        resolvedPagerState = pagerState
        resolvedPadding = contentPadding
        resolvedFling = flingBehavior
        resolvedInteraction = interactionSource
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = R.f_2(
            state, modifier, resolvedPagerState, resolvedPadding, horizontalArrangement, verticalAlignment,
            resolvedFling, userScrollEnabled, resolvedInteraction, content, changed
        )
    }
}

/**
 * Vertical counterpart with a defaults word: bit 2 is modifier, 4 pagerState, 8 contentPadding,
 * 0x20 verticalAlignment and 0x100 userScrollEnabled, defaulting to o_2.a, R.B_2.a, zero padding,
 * O.k_2.b and true. Its provider is built from state and horizontalArrangement with Ae.l_2(26,
 * ...).
 */
fun VerticalPagerLayout(
    state: R.a_2,
    modifier: A0.r_2?,
    pagerState: R.A_2?,
    contentPadding: O.S_2?,
    verticalAlignment: O.j_2?,
    horizontalArrangement: O.h_2?,
    flingBehavior: K.O_2?,
    userScrollEnabled: Boolean,
    interactionSource: I.k_2?,
    content: Function1<*, *>,
    composer: s_2,
    changed: Int,
    defaults: Int,
) {
    var userScrollEnabled = userScrollEnabled
    composer.e0(-2072102870)
    var dirty = (if (composer.f(state)) 4 else 2) or changed
    val defaultModifier = defaults and 2
    var resolvedModifier = modifier
    if (defaultModifier != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    var resolvedPagerState = pagerState
    val pagerStateBits = if ((defaults and 4) == 0) {
        if (composer.f(pagerState)) 256 else 128
    } else {
        128
    }
    var dirty1 = dirty or pagerStateBits
    val defaultPadding = defaults and 8
    var resolvedPadding = contentPadding
    if (defaultPadding != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.f(contentPadding)) 2048 else 1024)
    }
    var dirty2 = dirty1 or 0x6000
    var resolvedAlignment = verticalAlignment
    if ((changed and 0x30000) == 0) {
        val alignmentBits = if ((defaults and 0x20) == 0) {
            if (composer.f(verticalAlignment)) 131072 else 65536
        } else {
            65536
        }
        dirty2 = dirty2 or alignmentBits
    }
    if ((changed and 0x180000) == 0) {
        dirty2 = dirty2 or (if (composer.f(horizontalArrangement)) 1048576 else 524288)
    }
    var dirty3 = dirty2 or 0x400000
    val defaultScrollEnabled = defaults and 0x100
    if (defaultScrollEnabled != 0) {
        dirty3 = dirty2 or 0x6400000
    } else if ((0x6000000 and changed) == 0) {
        dirty3 = dirty3 or (if (composer.g(userScrollEnabled)) 67108864 else 33554432)
    }
    var dirty4 = dirty3 or 0x10000000
    val contentBits = if (composer.h(content)) 4 else 2
    val resolvedFling: K.O_2?
    val resolvedInteraction: I.k_2?
    if (composer.S(dirty4 and 1, (dirty4 and 0x12492493) != 306783378 || (contentBits and 3) != 2)) {
        composer.X()
        val empty = m_2.a
        val maskedDirty: Int
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            // On the keep-caller path a defaulted pagerState or alignment still has its slot
            // cleared (0x380, 0x70000), so stale bits for a value the caller did not supply are
            // not passed on.
            if ((defaults and 4) != 0) {
                dirty4 = dirty4 and 0x380.inv()
            }
            maskedDirty = (if ((defaults and 0x20) != 0) dirty4 and 0x70000.inv() else dirty4) and 0x8e3fffff.toInt()
            resolvedFling = flingBehavior
            resolvedInteraction = interactionSource
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = o_2.a
            }
            if ((defaults and 4) != 0) {
                resolvedPagerState = R.B_2.a(composer)
                dirty4 = dirty4 and 0x380.inv()
            }
            if (defaultPadding != 0) {
                val zero = 0f
                resolvedPadding = O.T_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x20) != 0) {
                val defaultAlignment = O.k_2.b
                dirty4 = dirty4 and 0x70000.inv()
                resolvedAlignment = defaultAlignment
            }
            val decay = F.h0_2.a(composer)
            val decayChanged = composer.f(decay)
            var flingRemembered = composer.P()
            if (decayChanged || flingRemembered === empty) {
                flingRemembered = K.h_2(decay)
                composer.n0(flingRemembered)
            }
            val fling = flingRemembered as K.h_2
            if (defaultScrollEnabled != 0) {
                userScrollEnabled = true
            }
            resolvedInteraction = I.e0_2.a(composer)
            resolvedFling = fling
            maskedDirty = dirty4 and 0x8e3fffff.toInt()
        }
        composer.q()
        // keyDirty gathers the state slot at 0xe and the horizontalArrangement slot, shifted from
        // 0x380000 down to 0x70 by shr 15, so both can be tested with the same xor rule as in
        // HorizontalPagerLayout.
        val keyDirty = (maskedDirty and 0xe) or ((maskedDirty shr 15) and 0x70)
        val stateChanged = (((keyDirty and 0xe) xor 6) > 4 && composer.f(state)) || (keyDirty and 6) == 4
        val arrangementChanged = (((keyDirty and 0x70) xor 0x30) > 32 && composer.f(horizontalArrangement)) ||
            (keyDirty and 0x30) == 32
        var provider = composer.P()
        if (arrangementChanged || stateChanged || provider === empty) {
            provider = R.c_2(Ae.l_2(26, state, horizontalArrangement))
            composer.n0(provider)
        }
        val shifted = maskedDirty shr 3
        // The slots are moved to match ta.d_2.c's argument positions: modifier goes from 0x70 to
        // 0xe with shr 3 because it is the first argument there, contentPadding's 0x1c00 stays in
        // place as the fourth argument in both, and contentBits shl 3 places content's slot at
        // 0x70 of the second word.
        ta.d_2.c(
            resolvedModifier, resolvedPagerState, provider as R.c_2, resolvedPadding, true, resolvedFling,
            userScrollEnabled, resolvedInteraction, resolvedAlignment, horizontalArrangement, content, composer,
            (shifted and 0x1c00000) or ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (maskedDirty and 0x1c00) or 0x6000) or
                ((maskedDirty shl 12) and 0x70000000),
            ((maskedDirty shr 18) and 0xe) or ((contentBits shl 3) and 0x70)
        )
    } else {
        composer.V()
        resolvedFling = flingBehavior
        resolvedInteraction = interactionSource
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = R.e_2(
            state, resolvedModifier, resolvedPagerState, resolvedPadding, resolvedAlignment, horizontalArrangement,
            resolvedFling, userScrollEnabled, resolvedInteraction, content, changed, defaults
        )
    }
}

/**
 * Draws a full-width clickable box with two images from the resources passed to z6.f_2.V, the
 * first clipped with W.h_2.b(16f) corners and the second placed with A0.d_2.w; the click handler
 * v1_2(5) is created once. On the execute path the modifier becomes o_2.a, and that is the value
 * the restart lambda receives.
 */
fun HeaderBanner(modifier: A0.r_2?, composer: s_2, changed: Int) {
    var modifier = modifier
    composer.e0(-224512442)
    val dirty = changed or 6
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        modifier = o_2.a
        val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        var click = composer.P()
        if (click === m_2.a) {
            click = v1_2(5)
            composer.n0(click)
        }
        val clickable = o6.c_2.C(3, fillWidth, click as Function0<*>, false)
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(clickable, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setCompositeKeyHash = Z0.i_2.f
        if (composer.S || composer.P() != compositeKeyHash) {
            A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val background = z6.f_2.V(2131231182, 6, composer)
        val backgroundWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val corner = 16f
        val backgroundModifier = V4.d_2.u(
            androidx.compose.foundation.layout.a_2.c(y6.d_2.c0(backgroundWidth, corner, 0.0f, 2), 2.8583333f),
            W.h_2.b(corner)
        )
        val backgroundAlignment = A0.d_2.v
        val boxScope = androidx.compose.foundation.layout.b.a
        h.a_2.c(background, null, boxScope.a(backgroundModifier, backgroundAlignment), null, null, 0.0f, null, composer, 48, 120)
        h.a_2.c(
            z6.f_2.V(2131231183, 6, composer), null,
            boxScope.a(
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.r(modifier, 140f), 1.1864407f),
                A0.d_2.w
            ),
            null, null, 0.0f, null, composer, 48, 120
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ad.b(modifier, changed, 21)
    }
}

fun ListDivider(changed: Int, composer: s_2) {
    composer.e0(826461087)
    // There are no parameters, so the only input to the check is the changed word; the divider is
    // one full-width box from O.p_2.a, coloured with u.c(0.1f, u.b).
    if (composer.S(changed and 1, changed != 0)) {
        O.p_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.f(
                    y6.d_2.c0(androidx.compose.foundation.layout.d_2.d(o_2.a, 1.0f), 18f, 19.5f, 0), 1f
                ),
                u.c(0.1f, u.b), q_2.b_3
            ),
            composer, 0
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ae.k_2(changed, 23)
    }
}

fun ViewHostedContent(modifier: A0.r_2?, content: v0.c_2, composer: s_2, changed: Int) {
    composer.e0(2064964257)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // ViewHostedContentImpl has an extra middle parameter, so content's slot moves from 0x30
        // to 0x380 with shl 3, and 0x30 marks that middle slot as static.
        ViewHostedContentImpl(modifier, content, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ug.u(modifier, content, changed, 1)
    }
}

fun ViewHostedContentImpl(modifier: A0.r_2?, content: v0.c_2, composer: s_2, changed: Int) {
    composer.e0(771959668)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(null)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        // The h0_2 holder starts as null with policy V_2.c and is shared by the Id.c_2(25, ...)
        // factory and the Eg.o_2 content lambda, which is the only link between the hosted content
        // and its host.
        var stateRemembered = composer.P()
        val empty = m_2.a
        if (stateRemembered === empty) {
            val policy = V_2.c
            val state = h0_2(null, policy)
            composer.n0(state)
            stateRemembered = state
        }
        val hostedState = stateRemembered as app.core2.Z_2
        var factory = composer.P()
        if (factory === empty) {
            factory = Id.c_2(25, hostedState)
            composer.n0(factory)
        }
        val host = rememberComposeView(factory as Function0<Any?>, composer, 0)
        // The host from rememberComposeView goes through e0.h_2.b.a and is passed with the content
        // lambda to n0.c_2.a.
        n0.c_2.a(e0.h_2.b.a(host), v0.d_2.d(-291176396, Eg.o_2(modifier, hostedState, content, 1), composer), composer, 56)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = Ug.u(modifier, content, changed, 2)
    }
}

fun setLongState(state: f0_2, value: Long) {
    state.h(value)
}

suspend fun awaitLongPressUnlessBlocked(scope: T0.u, down: T0.q_2, blockDrag: app.core2.Z_2): T0.q_2? {
    // A true blockDrag returns null at once. Otherwise Me.g_2 runs under Ib.G_2.L with the timeout
    // from the pointer scope's P.b(), and it may fill current and latest.
    if (!(blockDrag.value as Boolean)) {
        val latest = kotlin.jvm.internal.H_2(0)
        val current = kotlin.jvm.internal.H_2(0)
        current.a = down
        val pointerScope = scope as T0.F_2
        val timeout = Z0.f_2.v(pointerScope).P.b()
        try {
            Ib.G_2.L(timeout, Me.g_2(scope, current, latest, null, 15))
        } catch (e: TimeoutCancellationException) {
            val change = latest.a as T0.q_2?
            return change ?: down
        }
        return null
    }
    return null
}

fun toCheckedUnsignedByte(value: Long): Byte {
    // value shr 8 == 0 holds only for 0 to 255, and negative values fail because their shift stays
    // negative; the condition, message and value go to C1.a_2.n.
    C1.a_2.n("out of range: %s", value, value shr 8 == 0L)
    // The low 8 bits are kept, so 200 becomes -56 as a signed Byte.
    return value.toInt().toByte()
}

fun toTagFilter(category: GalleryCategory): TagFilter {
    // Mapping goes by ordinal, not by name, so reordering GalleryCategory constants changes the
    // result: 0 gives AllTags and 1 to 3 a NamedTag with a looked-up string, and any other ordinal
    // throws NoWhenBranchMatchedException.
    return when (category.ordinal) {
        0 -> AllTags
        1 -> NamedTag(StringLookup.get(2131953026))
        2 -> NamedTag(StringLookup.get(2131952565))
        3 -> NamedTag(StringLookup.get(2131952567))
        else -> throw NoWhenBranchMatchedException()
    }
}

fun executeAsync(executor: Executor, debugTag: String, block: Function0<Any?>): l_2 =
    com.bumptech.glide.f_2.E(L9.b(executor, debugTag, block, 1))

/**
 * Each direct child's subtree is searched in order with findViewById and the first hit is
 * returned. The view itself is not tested, only its children and their descendants; a
 * non-ViewGroup or no match gives null.
 */
fun findViewInChildren(view: View, id: Int): View? {
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
    }
    return null
}

// Walks up the view tree looking for the owner stored by setTreeOwnerTag.
fun findTreeOwner(view: View): w4.d_2? {
    // The walk starts at view itself; D7.b.A supplies each next step, and a result that is not a
    // View ends the loop and returns null.
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(2131363366) as? w4.d_2
        if (owner != null) {
            return owner
        }
        val parent = D7.b.A(current)
        current = parent as? View
    }
    return null
}

/** Returns the row shown at [position], counting each section's header before its items. */
fun itemAtPosition(position: Int, sections: List<AlarmSection>): AlarmRow? {
    // With sections [header H1 plus 2 items, no header plus 3 items], position 0 gives H1, 1 and 2
    // the first section's items, 3 to 5 the second section's items, and 6 or more null. An empty
    // list gives null, and a negative position makes the computed index negative and throws.
    var index = 0
    for (section in sections) {
        val header = section.header
        val items = section.items
        if (header != null) {
            if (index == position) {
                return header
            }
            index++
        }
        index += items.size
        if (position < index) {
            // position - index is negative here and counts back from the end of items: for
            // position 2, index is 1 after H1 and 3 after the items, so items[2 + (2 - 3)] =
            // items[1].
            return items[items.size + (position - index)] as AlarmRow
        }
    }
    return null
}

