/*
 * Two composables that each set up an inline constraint layout by hand and pass it to
 * MultiMeasureLayout. Each keeps a density-bound Measurer, a ConstraintLayoutScope, a constraint
 * set built from that scope, a remeasure flag and a content tracker, all held with remember. The
 * tracker, scope and invalidation block go into the content lambda, and the tracker, measurer,
 * constraint set and flag go into the measure policy, so content and measuring share one set of
 * state. aiReplyCard fills the layout with AssistantContent carrying the reply data and its
 * callbacks, while messageText uses SessionCollector with a plain string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package assistant.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import ai.chat3.AssistantMessageData

import layouts.MeasureBlock
import layouts.InvalidateBlock
import layouts.SemanticsBlock

import session.SessionCollector

@Composable
fun aiReplyCard(
    modifier: Modifier = Modifier,
    data: AssistantMessageData,
    isActive: Boolean,
    onHeightChange: () -> Any?,
    onAIReplyStart: () -> Any?,
    onAIReplyEnd: () -> Any?,
    onPlanClick: () -> Any?
) {
    // Inline constraint layout setup around the reply content
    val layoutModifier = modifier.fillMaxWidth()
    val density = LocalDensity.current
    // Remembered with no key, so the Measurer keeps the density from the first composition even if
    // LocalDensity changes later.
    val measurer = remember { Measurer(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Starts as false and is shared by the measure policy and the invalidation block, which both
    // receive this same state object.
    val remeasureRequested = remember { mutableStateOf<Any?>(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // With neverEqualPolicy every write counts as a change, even writing Unit again, so each write
    // invalidates whatever reads the tracker.
    val contentTracker = remember { mutableStateOf<Any?>(Unit, neverEqualPolicy()) }
    // The second key is a constant, so the policy is rebuilt only when the measurer instance
    // changes.
    val measurePolicy = remember(measurer, 257) {
        MeasureBlock(contentTracker, measurer, constraintSet, remeasureRequested, 1)
    }
    // Passed to the content as onHelpersChanged; it holds the same remeasure flag and constraint
    // set as the measure policy.
    val onHelpersChanged = remember { InvalidateBlock(remeasureRequested, constraintSet, 1) }
    // The semantics block is keyed on the measurer, and mergeDescendants = false keeps the
    // children as separate semantics nodes.
    MultiMeasureLayout(
        modifier = layoutModifier.semantics(
            mergeDescendants = false,
            properties = remember(measurer) { SemanticsBlock(measurer, 1) } as SemanticsPropertyReceiver.() -> Unit
        ),
        content = rememberComposableLambda(
            1200550679,
            true,
            AssistantContent(
                contentTracker,
                scope,
                onHelpersChanged,
                data,
                onHeightChange,
                isActive,
                onAIReplyStart,
                onAIReplyEnd,
                onPlanClick
            )
        ) as @Composable () -> Unit,
        measurePolicy = measurePolicy
    )
}

/**
 * Uses the same layout setup as aiReplyCard, passing 2 instead of 1 to the helper blocks and
 * SessionCollector as the content.
 */
@Composable
fun messageText(modifier: Modifier = Modifier, text: String) {
    // Inline constraint layout setup around the message text
    val layoutModifier = modifier.fillMaxWidth()
    val density = LocalDensity.current
    val measurer = remember { Measurer(density) }
    val scope = remember { ConstraintLayoutScope() }
    val remeasureRequested = remember { mutableStateOf<Any?>(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    val contentTracker = remember { mutableStateOf<Any?>(Unit, neverEqualPolicy()) }
    val measurePolicy = remember(measurer, 257) {
        MeasureBlock(contentTracker, measurer, constraintSet, remeasureRequested, 2)
    }
    val onHelpersChanged = remember { InvalidateBlock(remeasureRequested, constraintSet, 2) }
    MultiMeasureLayout(
        modifier = layoutModifier.semantics(
            mergeDescendants = false,
            properties = remember(measurer) { SemanticsBlock(measurer, 2) } as SemanticsPropertyReceiver.() -> Unit
        ),
        content = rememberComposableLambda(
            1200550679,
            true,
            SessionCollector(contentTracker, scope, onHelpersChanged, text, 1)
        ) as @Composable () -> Unit,
        measurePolicy = measurePolicy
    )
}
