package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction as UiInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction as UiPressInteraction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Names SuspendRunner's Compose branches (kinds 7, 8, 9) use.

/** An indication that shows whether its component is pressed, hovered or focused (kind 7). */
interface InteractionTracker {
    val interactionSource: InteractionSource

    /** Redraws when one of the three states changed. */
    fun update(pressed: Boolean, hovered: Boolean, focused: Boolean)
}

/**
 * Counts the open presses, hovers and focuses of a tracker's source and reports whether each is
 * active; [kind] is the index of the merged collector it stands for.
 */
class InteractionCollector(
    val pressCount: Ref.IntRef,
    val hoverCount: Ref.IntRef,
    val focusCount: Ref.IntRef,
    val tracker: InteractionTracker,
    val kind: Int,
) : FlowCollector<UiInteraction> {
    override suspend fun emit(value: UiInteraction) {
        when (value) {
            is UiPressInteraction.Press -> pressCount.element++
            is UiPressInteraction.Release, is UiPressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hoverCount.element++
            is HoverInteraction.Exit -> hoverCount.element--
            is FocusInteraction.Focus -> focusCount.element++
            is FocusInteraction.Unfocus -> focusCount.element--
        }
        tracker.update(pressCount.element > 0, hoverCount.element > 0, focusCount.element > 0)
    }
}

/** A pointer node with a gesture loop (kind 8). */
interface GestureNode {
    /** Detects gestures until the pointer input ends. */
    suspend fun detectGestures()
}

/** A magnifier node (kind 9): redraws its platform magnifier when asked to. */
interface MagnifierController {
    /** Receives one element per requested redraw; null before the node is attached. */
    val drawSignalChannel: kotlinx.coroutines.channels.Channel<Unit>?

    /** The shown magnifier; null while none is shown. */
    val platformMagnifier: PlatformMagnifier?
}

/** A platform magnifier as shown by a magnifier node. */
interface PlatformMagnifier {
    /** The android.widget.Magnifier. */
    val magnifier: Any
}
