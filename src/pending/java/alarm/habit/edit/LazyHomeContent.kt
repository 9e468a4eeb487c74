/*
 * Draws one row of a lazy home list, chosen from items by position. The row can be a habit card,
 * banner, prompt, error row, discover header, drink-water card, a fixed p6 row or a loading
 * spinner. Each branch opens its own c0 group and closes it with p(false), and the outer c0 is
 * closed once after the branch. Callbacks are read back through P() and compared by identity with
 * the empty marker; they are only built and handed to n0 when that marker comes back or when a
 * composer change check reports true. Constructor state such as loadState, retryState, sizeState,
 * errorState and tint feeds the matching branch, and counter is bumped for every habit row drawn.
 */
package alarm.habit.edit

import Hg.HabitItemData
import kotlin.jvm.internal.Ref
import app.core2.O0_2
import app.core2.Z_2
import app.core2.f0_2
import app.core2.s_2
import xb.ComposableLambda

/**
 * Holds everything a row might need, so one instance serves every position; position must be
 * within items, or items[position] throws IndexOutOfBoundsException.
 */
class LazyHomeContent(
    val items: ArrayList<HomeItem>,
    val selection: HomeSelection,
    val counter: Ref.IntRef,
    val scope: ah.i_2,
    val actions: app.navigation.B_2,
    val onRetry: () -> Unit,
    val model: HabitItemData,
    val selectable: Boolean,
    val spanCount: Int,
    val expanded: Boolean,
    val onItemClick: (HabitItemData) -> Unit,
    val onItemLongClick: (HabitItemData, Boolean) -> Unit,
    val onItemDelete: (HabitItemData, Boolean) -> Unit,
    val onItemAction: (HabitItemData) -> Unit,
    val onItemSelect: (HabitItemData, Boolean) -> Unit,
    val onHeaderSelect: (HabitItemData, Boolean) -> Unit,
    val tint: f0_2,
    val loadState: Z_2<*>,
    val retryState: Z_2<*>,
    val sizeState: Z_2<*>,
    val errorState: Z_2<*>
) : ComposableLambda {
    @Suppress("UNCHECKED_CAST")
    override fun renderItem(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val lazyScope = itemScope as androidx.compose.foundation.lazy.a_2
        val position = (index as Number).toInt()
        val composerImpl = composer as s_2
        val changedFlags = (changed as Number).toInt()
        val topStart = A0.d_2.a
        var flags = changedFlags
        // The bits masked by 6 are only computed when the caller left them clear: flags becomes 4
        // if composerImpl.f(lazyScope) is true and 2 otherwise. For example, changedFlags 0 with f
        // true gives 4.
        if ((changedFlags and 6) == 0) {
            flags = (if (composerImpl.f(lazyScope)) 4 else 2) or changedFlags
        }
        // The position bits are filled in the same way, adding 32 or 16 from
        // composerImpl.d(position). Continuing the example, d false turns 4 into 20.
        if ((changedFlags and 0x30) == 0) {
            flags = flags or if (composerImpl.d(position)) 32 else 16
        }
        // The second argument is false only when flags masked with 0x93 equals 146, meaning bits
        // 2, 16 and 128 are set and bit 1 is clear. For example, 20 masked gives 16, which is not
        // 146, so it passes true; when S returns false the whole row falls to V() instead.
        if (composerImpl.S(flags and 1, (flags and 0x93) != 146)) {
            val item = items[position]
            composerImpl.c0(1007367498)
            val companion = A0.o_2.a
            if (item is HabitItem) {
                composerImpl.c0(1007137074)
                val data = item.data
                val id = data.habit.id
                // The habit id is compared with gapItemKey with a null check first. A null key
                // gives 0 for every row, and with key 42 only the habit with id 42 gets 4.
                val gapKey = selection.gapItemKey
                // only the item right after the gap gets extra top padding
                val topPadding = if (gapKey == null || id != gapKey) 0 else 4
                // Incremented every time this branch runs, recompositions included. The IntRef
                // comes from the constructor, so the running count is visible outside this lambda.
                counter.element++
                val key = data.habit.id.toString()
                val modifier = y6.d_2.d0(companion, 0.0f, topPadding.toFloat(), 0.0f, 0.0f, 13)
                // Every habit callback and the shared model, selectable, spanCount, expanded and
                // tint values are bundled into one ComposeLambdaHabit for this row's data, wrapped
                // with a fixed number through v0.d_2.d.
                val content = v0.d_2.d(
                    -1488287931,
                    ComposeLambdaHabit(
                        data,
                        model,
                        selectable,
                        spanCount,
                        expanded,
                        onItemClick,
                        onItemLongClick,
                        onItemDelete,
                        onItemAction,
                        onItemSelect,
                        onHeaderSelect,
                        tint
                    ),
                    composerImpl
                )
                // flags and 0xe keeps only the low bits filled in from the lazyScope check, then
                // 0x180000 is added before the row, key, padding modifier and content go to
                // ta.d_2.i.
                ta.d_2.i(lazyScope, this.scope, key, modifier, false, content, composerImpl, (flags and 0xe) or 0x180000)
                composerImpl.p(false)
            } else {
                // Shared identity marker: every cached slot below compares against it with === to
                // know whether it still has to build its object.
                val empty = n0.m_2.a
                // The banner, prompt, error and loading rows are matched by equality against fixed
                // HabitRecordItem values. Habit, discover-header and drink-water rows are matched
                // by type.
                if (item == HabitRecordItem.Banner) {
                    composerImpl.c0(1010678855)
                    val modifier = androidx.compose.foundation.layout.a_2.i(
                        y6.d_2.d0(companion, 0.0f, 18f, 0.0f, 0.0f, 13),
                        -4f,
                        0.0f,
                        2
                    )
                    val state = loadState
                    // loadState must hold a df.c_2 here; any other value makes this cast throw.
                    val value = state.value as df.c_2
                    // Actions 0 and 1 over loadState are built only when their slots are empty, so
                    // later passes keep the instances created first, which hold the loadState
                    // reference from that time.
                    var onFirst = composerImpl.P()
                    if (onFirst === empty) {
                        onFirst = HomeStateAction(0, state)
                        composerImpl.n0(onFirst)
                    }
                    val first = onFirst as () -> Unit
                    var onSecond = composerImpl.P()
                    if (onSecond === empty) {
                        onSecond = HomeStateAction(1, state)
                        composerImpl.n0(onSecond)
                    }
                    val second = onSecond as () -> Unit
                    m6.m_2.a(modifier, value, actions, first, second, composerImpl, 27648)
                    composerImpl.p(false)
                } else if (item == HabitRecordItem.Prompt) {
                    composerImpl.c0(1011489133)
                    // Same caching as the banner, with HomeStateAction codes 2 and 3 bound to
                    // retryState for the two prompt callbacks.
                    var onDismiss = composerImpl.P()
                    val state = retryState
                    if (onDismiss === empty) {
                        onDismiss = HomeStateAction(2, state)
                        composerImpl.n0(onDismiss)
                    }
                    val dismiss = onDismiss as () -> Unit
                    var onConfirm = composerImpl.P()
                    if (onConfirm === empty) {
                        onConfirm = HomeStateAction(3, state)
                        composerImpl.n0(onConfirm)
                    }
                    ta.d_2.e(dismiss, onConfirm as () -> Unit, composerImpl, 54)
                    composerImpl.p(false)
                } else if (item == HabitRecordItem.Error) {
                    composerImpl.c0(1012367983)
                    // onRetry is passed straight through, with no cached wrapper, so a new lambda
                    // from the caller reaches the row as is.
                    com.bumptech.glide.c_2.k(null, onRetry, composerImpl, 0)
                    composerImpl.p(false)
                } else if (item is DiscoverHeaderItem) {
                    composerImpl.c0(1012698505)
                    w6.u.f(item.title, item.subtitle, item.content, composerImpl, 0)
                    composerImpl.p(false)
                } else if (item is DrinkWaterItem) {
                    composerImpl.c0(1013175843)
                    // The height state is created before the box so its value can be read after
                    // the box's own setup.
                    val heightState: O0_2<*> = G.f_2.a(0, null, composerImpl, 384, 10)
                    // box node setup
                    val measurePolicy = O.p_2.d(topStart, false)
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A0.a_2.c(companion, composerImpl)
                    val factory = Z0.i_2.b
                    composerImpl.g0()
                    // When composerImpl.S is true, the node is created from factory; otherwise q0
                    // is called. The three n0.c_2.C calls then attach the measure policy, local
                    // map and materialized modifier in that order.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    n0.c_2.C(measurePolicy, Z0.i_2.e, composerImpl)
                    n0.c_2.C(localMap, Z0.i_2.d, composerImpl)
                    val setCompoundHash = Z0.i_2.f
                    // The compound hash is written again only on the creating pass or when the
                    // stored slot differs from compoundKey.
                    if (composerImpl.S || composerImpl.P() != compoundKey) {
                        A5.e_2.x(compoundKey, composerImpl, compoundKey, setCompoundHash)
                    }
                    n0.c_2.C(materialized, Z0.i_2.c, composerImpl)
                    val levelState: O0_2<*> = R0.c_2.O(wf.a_2.G, composerImpl)
                    // Two G.c_2 values start at 0.0f and are created once. The first drives the
                    // offset and the second the scale passed to the card.
                    var firstAnim = composerImpl.P()
                    if (firstAnim === empty) {
                        firstAnim = G.d_2.a(0.0f)
                        composerImpl.n0(firstAnim)
                    }
                    val offsetAnim = firstAnim as G.c_2
                    var secondAnim = composerImpl.P()
                    if (secondAnim === empty) {
                        secondAnim = G.d_2.a(0.0f)
                        composerImpl.n0(secondAnim)
                    }
                    val scaleAnim = secondAnim as G.c_2
                    val levelValue = levelState.value
                    // The effect block is rebuilt when levelState or either animation instance
                    // reports a change. It is then passed to n0.c_2.h with the current level value
                    // as its key.
                    val effectInvalid = composerImpl.f(levelState) or composerImpl.h(scaleAnim) or composerImpl.h(offsetAnim)
                    var effect = composerImpl.P()
                    if (effectInvalid || effect === empty) {
                        effect = A0.u(levelState, offsetAnim, scaleAnim, null, 8)
                        composerImpl.n0(effect)
                    }
                    n0.c_2.h(levelValue, effect as Function2<Any?, Any?, Any?>, composerImpl)
                    var visibleState = composerImpl.P()
                    if (visibleState === empty) {
                        // This flag starts as FALSE on the first pass and is read below as the
                        // dragging argument.
                        visibleState = n0.c_2.x(java.lang.Boolean.FALSE)
                        composerImpl.n0(visibleState)
                    }
                    val visible = visibleState as Z_2<*>
                    val height = (heightState.value as w1.f_2).a
                    val tintColor = tint.f()
                    // The click, level and tint callbacks each redo the composerImpl.f(item) check
                    // and are rebuilt only when the item changed. The tint one also captures the
                    // constructor's tint.
                    val clickChanged = composerImpl.f(item)
                    var onClick = composerImpl.P()
                    if (clickChanged || onClick === empty) {
                        onClick = De.l_2(item, 2)
                        composerImpl.n0(onClick)
                    }
                    val click = onClick as () -> Unit
                    val levelChanged = composerImpl.f(item)
                    var onLevel = composerImpl.P()
                    if (levelChanged || onLevel === empty) {
                        onLevel = B2.n_2(item, 1)
                        composerImpl.n0(onLevel)
                    }
                    val level = onLevel as (Any?) -> Unit
                    val tintChanged = composerImpl.f(item)
                    var onTint = composerImpl.P()
                    if (tintChanged || onTint === empty) {
                        onTint = B2.n_2(item, tint)
                        composerImpl.n0(onTint)
                    }
                    val tintAction = onTint as (Any?) -> Unit
                    var noOp = composerImpl.P()
                    if (noOp === empty) {
                        // NoOpHandler is stored once and never rebuilt, since it captures nothing.
                        noOp = NoOpHandler
                        composerImpl.n0(noOp)
                    }
                    val ignore = noOp as (Any?) -> Unit
                    val dragging = visible.value as Boolean
                    val offset = (offsetAnim.e() as Number).toFloat()
                    val currentLevel = levelState.value as Int?
                    val levelInt = currentLevel ?: 0
                    y6.d_2.n(
                        height,
                        item,
                        tintColor,
                        click,
                        level,
                        tintAction,
                        ignore,
                        dragging,
                        offset,
                        levelInt,
                        (scaleAnim.e() as Number).toFloat(),
                        composerImpl,
                        12582918
                    )
                    // p(true) closes the box node started by g0, and p(false) closes this branch's
                    // c0 group, the same pairing as the loading branch.
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else if (item == AuthViewModel) {
                    composerImpl.c0(1017934622)
                    p6.i_2.o(0, composerImpl)
                    composerImpl.p(false)
                } else if (item == HabitRecordItem.Loading) {
                    composerImpl.c0(1018109865)
                    // The spinner box takes its height value from sizeState. That value must be a
                    // w1.f_2, or the cast throws.
                    val modifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                        (sizeState.value as w1.f_2).a
                    )
                    // box node setup
                    val measurePolicy = O.p_2.d(topStart, false)
                    val compoundKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A0.a_2.c(modifier, composerImpl)
                    val factory = Z0.i_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    n0.c_2.C(measurePolicy, Z0.i_2.e, composerImpl)
                    n0.c_2.C(localMap, Z0.i_2.d, composerImpl)
                    val setCompoundHash = Z0.i_2.f
                    if (composerImpl.S || composerImpl.P() != compoundKey) {
                        A5.e_2.x(compoundKey, composerImpl, compoundKey, setCompoundHash)
                    }
                    n0.c_2.C(materialized, Z0.i_2.c, composerImpl)
                    // The rotation animation starts at 0.0f and is created once. The effect is
                    // rebuilt only if that instance changes, and is keyed on errorState's current
                    // value.
                    var rotation = composerImpl.P()
                    if (rotation === empty) {
                        rotation = G.d_2.a(0.0f)
                        composerImpl.n0(rotation)
                    }
                    val rotationAnim = rotation as G.c_2
                    val state = errorState
                    val key = state.value
                    val rotationChanged = composerImpl.h(rotationAnim)
                    var effect = composerImpl.P()
                    if (rotationChanged || effect === empty) {
                        effect = Af.y_2(4, rotationAnim, state, null)
                        composerImpl.n0(effect)
                    }
                    n0.c_2.h(key, effect as Function2<Any?, Any?, Any?>, composerImpl)
                    val painter = z6.f_2.V(2131231747, 6, composerImpl)
                    val iconModifier = androidx.compose.foundation.layout.d_2.o(companion, 24f)
                    val center = A0.d_2.e
                    val aligned = androidx.compose.foundation.layout.b.a.a(iconModifier, center)
                    val layerChanged = composerImpl.h(rotationAnim)
                    var layerBlock = composerImpl.P()
                    if (layerChanged || layerBlock === empty) {
                        // The layer block reads the same rotationAnim, so the 24f icon, centred in
                        // the box, turns with whatever the keyed effect drives.
                        layerBlock = RotationLayer(rotationAnim, 0)
                        composerImpl.n0(layerBlock)
                    }
                    h.a_2.c(
                        painter,
                        null,
                        androidx.compose.ui.graphics.a_2.a(aligned, layerBlock as (Any?) -> Unit),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        48,
                        120
                    )
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    // Any other item still opens and closes an empty group, so the outer group
                    // stays balanced and nothing is drawn.
                    composerImpl.c0(1019861737)
                    composerImpl.p(false)
                }
            }
            // Closes the c0 group opened before the item branches.
            composerImpl.p(false)
        } else {
            // Reached when S returned false; no row content is touched on this pass.
            composerImpl.V()
        }
        return Unit
    }
}
