/*
 * Shows a full-screen dialog whose Compose content is a full-size clickable box with a panel
 * anchored to its bottom that slides up when first shown. onCreateView wraps a composable lambda
 * instance in a view through BarcodeWriter.createComposeView. ComposeContent builds the box node
 * and remembers its click action, transition state and offset function across recompositions. It
 * passes the panel's content to VisibilityContent with kind 0, so onRetry and onSubmit reach the
 * controls drawn there. After each run it registers a restart block that carries the same
 * callbacks and changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.actions

import androidx.compose.ui.Alignment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.AnimatedVisibilityComposable
import androidx.compose.animation.animatedVisibilityWithDefaults
import app.barcode.BarcodeWriter
import androidx.compose.runtime.Composer
import app.core2.Updater
import app.dialog.BaseDialogFragment
import app.ui.callbacks.ComposeLambda2
import app.ui.callbacks.ContentLambda
import A0.ModifierCompanion
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import layout.LayoutHelpers
import node.NodeSetters
import runtime.ComposeNodes
import clicks.ClickModifiers
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.ComposableLambdas
import runtime.end
import runtime.shouldExecute
import runtime.block
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

class OnboardingFragment : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so this view can only be built
        // while the fragment is attached.
        val context: Context = requireContext()
        val z = ComposeLambda2(this, 12)
        return BarcodeWriter.createComposeView(context, composableLambdaInstance(1176803399, true, z))
    }

    override fun screenName(): String = OnboardingFragment::class.java.simpleName
    /**
     * The dialog takes the full-screen theme, which lets the Compose box fill the whole window.
     */
    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    fun ComposeContent(
        modifier: Modifier?,
        onRetry: () -> Unit,
        onSubmit: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-972257520)
        // Dirty bits for the arguments; the body is skipped when nothing changed
        val mask = changed or 6 or
            (if (composer.changedInstance(onRetry)) 32 else 16) or
            (if (composer.changedInstance(onSubmit)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        val resultModifier: Modifier?
        if (composer.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
            val c1 = Modifier.fillMaxSize()
            // The click action is rebuilt only when this fragment instance changes, so the same
            // lambda object is kept across recompositions and the clickable modifier stays stable.
            val h1 = composer.changedInstance(this)
            var o1 = composer.rememberedValue()
            val a = androidx.compose.runtime.Composer.Empty
            if (h1 || o1 == a) {
                o1 = DeferredAction(this, 2)
                composer.updateRememberedValue(o1)
            }
            val r2 = ClickModifiers.clickableNoIndication(3, c1, o1 as () -> Unit, false)
            val o = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compoundKeyHash.hashCode()
            val n0 = composer.currentCompositionLocalMap
            val r3 = composer.materialize(r2)
            composer.startReusableNode()
            // A layout node is created on the first insertion; on later passes the existing node
            // is reused and only its properties are set again.
            if (composer.inserting) composer.createNode(NodeSetters.nodeFactory) else composer.useNode()
            Updater.set(o, NodeSetters.setMeasurePolicy, composer)
            Updater.set(n0, NodeSetters.setLocalMap, composer)
            val f = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only on insertion or when the stored value
            // differs, which avoids needless node updates.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, f)
            }
            Updater.set(r3, NodeSetters.setModifier, composer)
            // MutableTransitionState starts false and is remembered without a key. Setting the target to true
            // right after makes the content slide in on first composition instead of appearing
            // already shown.
            var o2 = composer.rememberedValue()
            if (o2 == a) {
                o2 = MutableTransitionState(false)
                composer.updateRememberedValue(o2)
            }
            val lState = o2 as MutableTransitionState<Boolean>
            val v = Alignment.BottomCenter
            val a1 = androidx.compose.foundation.layout.BoxScopeInstance
            val a2 = ModifierCompanion
            // The panel is aligned to the bottom centre of the box, padded by window insets and
            // then stretched to full width.
            val r4 = LayoutHelpers.insetsPadding(with(a1) { a2.align(v) }).fillMaxWidth()
            lState.targetState = true
            val c0 = androidx.compose.animation.core.tween<androidx.compose.ui.unit.IntOffset>(300)
            var o3 = composer.rememberedValue()
            if (o3 == a) {
                // Returning the full height as the start offset places the panel one full height
                // below its resting place. For example, a 300 px tall panel starts 300 px lower
                // and rises to 0 over the 300 ms tween.
                o3 = { fullHeight: Int -> fullHeight }
                composer.updateRememberedValue(o3)
            }
            AnimatedVisibilityComposable.animatedVisibilityWithDefaults(lState, r4, slideInVertically(c0, o3 as (Int) -> Int), null, null,
                ComposableLambdas.remember(-1146043150, VisibilityContent(onRetry, onSubmit, 0), composer), composer, 196608, 24)
            // This closes the box node opened by startReusableNode above; the start and end calls
            // must stay paired.
            composer.end(true)
            // After a full run the restart block receives ModifierCompanion; after a skip it
            // receives the incoming modifier unchanged.
            resultModifier = a2
        }
        else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block lets the runtime re-run just this function with the same callbacks
            // and changed flags when its state is invalidated.
            scope.block = ContentLambda(this, resultModifier, onRetry, onSubmit, changed, 9)
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
