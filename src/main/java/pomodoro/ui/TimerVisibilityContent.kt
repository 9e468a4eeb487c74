/*
 * Draws a full-size box with a Lottie animation and, centered on top, a row of large black text
 * showing timeState's value as two digits followed by ":" and "00". invoke is the Function3 entry
 * point: it reads only its second argument, as the Composer, and picks the timer layout when kind
 * is 0 and the pomodoro layout otherwise. Both layouts emit nodes by hand in the same order: start
 * a reusable node, create or reuse it, set the measure policy, composition locals, key hash and
 * modifier, compose the children, then end the node. The file-level Suppress lets the code call
 * internal Compose layout helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pomodoro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.lottie.LottieAsset
import app.ui.theme.AppTextStyles

// AnimatedVisibility()のcontentブロック。kindに応じて表示するLottieを切り替える。
// timeStateの値を2桁で表示し、その後に「:00」を続ける。
class TimerVisibilityContent(val kind: Int, timeState: State<*>) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Read on every composition of the digits; its value must be a Number, or the casts below
     * throw ClassCastException.
     */
    val timeState: State<*> = timeState

    /**
     * Emits the pomodoro layout; each node started here is closed by one of the two endNode calls
     * at the end, inner row first.
     */
    private fun pomodoro(composer: Composer) {
        // 外側のレイアウトノード
        val fill: Modifier = Modifier.fillMaxSize()
        // Box policy: children are placed at the top-start corner, and min constraints are not
        // passed down.
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        // The compound key hash marks this position in the composition and is stored on the node
        // below.
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        // materialize resolves any composed modifiers against the current composition locals
        // before the modifier is set on the node.
        val boxModifier: Modifier = composer.materialize(fill)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the existing node at this
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set writes the policy only when it differs from the value last set, so
        // recomposition skips unchanged properties.
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The previous hash sits in a remembered slot; it is written and applied only when
        // inserting or when the position changed.
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            composer.updateRememberedValue(boxHash)
            composer.apply(boxHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
        // The next slot holds the onFinished callback; these remembered reads and writes must keep
        // the same order on every composition, since slots are matched by position.
        var callback: Any? = composer.rememberedValue()
        // A new callback is stored only when P() returns Composer.Empty; otherwise the value already
        // held is reused.
        if (callback === Composer.Empty) {
            callback = LottieCallbacks.pomodoro
            composer.updateRememberedValue(callback)
        }
        @Suppress("UNCHECKED_CAST")
        composer.compose { LottieAsset(fill, "Lotties/Pomodoro/Line/Pomodoro/data.json", "Lotties/Pomodoro/Line/Pomodoro/images", true, onFinished = callback as Function0<Unit>) }

        // 時刻表示の行
        val rowAlignment: Alignment = Alignment.Center
        val boxScope = BoxScopeInstance
        val modifier: Modifier = Modifier
        // BoxScopeInstance supplies align outside a Box content lambda, centering the row inside
        // the full-size box.
        val rowModifier: Modifier = with(boxScope) { modifier.align(rowAlignment) }
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val rowPolicy: MeasurePolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val materializedRow: Modifier = composer.materialize(rowModifier)
        // Started before the box is ended, so the row becomes a child of the box and the Text
        // calls below become children of the row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash)
            composer.apply(rowHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
        val baseStyle: TextStyle = AppTextStyles.display
        val fontSize = 95.sp
        val color = Color.Black
        val tensStyle = baseStyle.copy(color = color, fontSize = fontSize)
        // Tens digit: for 125, 125 / 10 = 12 and 12 % 10 = 2, so hundreds are dropped; for 7 it
        // shows 0, keeping two digits.
        composer.compose { Text(((timeState.value as Number).toInt() / 10 % 10).toString(), Modifier, style = tensStyle) }
        val onesStyle = baseStyle.copy(color = color, fontSize = 95.sp)
        // Ones digit: 125 % 10 = 5. A negative value such as -5 gives "0" above and "-5" here,
        // since Kotlin's % keeps the sign.
        composer.compose { Text(((timeState.value as Number).toInt() % 10).toString(), Modifier, style = onesStyle) }
        val colonStyle = baseStyle.copy(color = color, fontSize = 95.sp)
        // The colon is shifted 5dp up from its laid-out position.
        composer.compose { Text(":", modifier.offset(y = (-5f).dp), style = colonStyle) }
        // The trailing "00" is a fixed literal, not derived from timeState.
        composer.compose { Text("00", Modifier, style = baseStyle.copy(color = color, fontSize = 95.sp)) }
        // The first endNode closes the row and the second closes the outer box.
        composer.endNode()
        composer.endNode()
    }

    /**
     * Same node sequence as pomodoro, but with the Timer asset paths and LottieCallbacks.timer;
     * layout edits must be made in both to keep the two views alike.
     */
    private fun timer(composer: Composer) {
        // 外側のレイアウトノード
        val fill: Modifier = Modifier.fillMaxSize()
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val boxModifier: Modifier = composer.materialize(fill)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            composer.updateRememberedValue(boxHash)
            composer.apply(boxHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
        var callback: Any? = composer.rememberedValue()
        // As in pomodoro, the callback is stored only on first composition and reused afterwards.
        if (callback === Composer.Empty) {
            callback = LottieCallbacks.timer
            composer.updateRememberedValue(callback)
        }
        @Suppress("UNCHECKED_CAST")
        composer.compose { LottieAsset(fill, "Lotties/Pomodoro/Line/Timer/data.json", "Lotties/Pomodoro/Line/Timer/images", true, onFinished = callback as Function0<Unit>) }

        // 時刻表示の行
        val rowAlignment: Alignment = Alignment.Center
        val boxScope = BoxScopeInstance
        val modifier: Modifier = Modifier
        val rowModifier: Modifier = with(boxScope) { modifier.align(rowAlignment) }
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val rowPolicy: MeasurePolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val materializedRow: Modifier = composer.materialize(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            composer.updateRememberedValue(rowHash)
            composer.apply(rowHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
        val baseStyle: TextStyle = AppTextStyles.display
        val fontSize = 95.sp
        val color = Color.Black
        val tensStyle = baseStyle.copy(color = color, fontSize = fontSize)
        composer.compose { Text(((timeState.value as Number).toInt() / 10 % 10).toString(), Modifier, style = tensStyle) }
        val onesStyle = baseStyle.copy(color = color, fontSize = 95.sp)
        composer.compose { Text(((timeState.value as Number).toInt() % 10).toString(), Modifier, style = onesStyle) }
        val colonStyle = baseStyle.copy(color = color, fontSize = 95.sp)
        composer.compose { Text(":", modifier.offset(y = (-5f).dp), style = colonStyle) }
        composer.compose { Text("00", Modifier, style = baseStyle.copy(color = color, fontSize = 95.sp)) }
        composer.endNode()
        composer.endNode()
    }

    /**
     * p1 and p3 are not read; p2 must be the Composer or the cast throws. kind 0 selects timer,
     * any other value selects pomodoro, and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> timer(p2 as Composer)
            else -> pomodoro(p2 as Composer)
        }
        return Unit
    }
}
