/*
 * Shows a bottom sheet of routine tags as a dialog. onCreateView hosts ShowTagList in a compose
 * view, which lists the view model's tags except untagged ones and slides the sheet in.
 * ScreenshotOverlay wraps the sheet so it can be dragged down, and a drag or fling past half its
 * height settles it at full height and dismisses the dialog. Tapping a tag marks it selected,
 * passes it to onChange and dismisses; tapping outside the sheet only dismisses.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.gallery.RoutineViewModel
import app.discover.AllHabits
import app.discover.UntaggedHabits
import app.discover.ScreenTitle
import app.ui.callbacks.DispatchLambda
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.modifier.noRippleClickable
import app.ui.pxToDp
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

class ScreenshotFragment : BaseDialogFragment() {

    private val viewModel: RoutineViewModel by viewModels()

    override fun getThemeResId(): Int = R.style.timer_theme_0149

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return createComposeView(ctx) {
            // Each tag change builds a DispatchLambda for this fragment with 17 and invokes it
            // with the picked tag; a pick or an outside tap dismisses the dialog.
            this@ScreenshotFragment.ShowTagList(onSelect = { dismiss() }, onChange = { DispatchLambda(this@ScreenshotFragment, 17)(it) })
        }
    }

    override fun getScreenName(): String = ScreenshotFragment::class.java.simpleName

    /** Refreshes the shared routine after the chosen tag settled (posted 300 ms after a tag change). */
    val refreshTask = Runnable { app.habit3.HabitRoutineRepository.notifyDataChanged() }

    /**
     * Makes its content draggable along the vertical axis. The Box height, captured by
     * onSizeChanged, is the drag limit. Each drag event launches a DragOffsetAnimation that snaps
     * the offset by that step, and the release launches a SnapOffsetAnimation using the tracked
     * velocity. enabled is passed as the reverse flag of both, so false keeps the offset between 0
     * and the height (downward) and true keeps it between minus the height and 0.
     */
    @Composable
    fun ScreenshotOverlay(
        modifier: Modifier,
        onDismiss: () -> Unit,
        enabled: Boolean,
        content: @Composable () -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        val dragAnimation = remember { Animatable(0f) }
        val maxDrag = remember { mutableStateOf(0f) }

        // The offset is read from the animatable in pixels and converted to dp, so each snap or
        // animation frame moves the content; the caller's modifier is applied after the offset.
        Box(
            modifier = Modifier
                .onSizeChanged { maxDrag.value = it.height.toFloat() }
                .pointerInput(Unit) {
                    // Samples pointer positions during the drag so the release can compute a fling
                    // velocity.
                    val velocityTracker = VelocityTracker()
                    detectVerticalDragGestures(
                        onDragEnd = {
                            coroutineScope.launch(
                                block = SnapOffsetAnimation(velocityTracker, dragAnimation, enabled, onDismiss, maxDrag)
                            )
                        },
                        onVerticalDrag = { change, dragAmount ->
                            velocityTracker.addPosition(change.uptimeMillis, change.position)
                            coroutineScope.launch(
                                block = DragOffsetAnimation(enabled, dragAnimation, dragAmount, maxDrag)
                            )
                        }
                    )
                }
                .offset(y = pxToDp(dragAnimation.value))
                .then(modifier)
        ) {
            content()
        }
    }

    /**
     * Draws two 2 dp bars, white at 20% alpha, stacked 2 dp apart and inset 16 dp on each side;
     * ShowTagList places them at the top of the sheet.
     */
    @Composable
    fun DrawDividers(
        modifier: Modifier
    ) {
        Column(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(2.dp))
            )
            Box(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(2.dp))
            )
        }
    }

    @Composable
    fun ShowTagList(
        onSelect: () -> Unit,
        onChange: (Any?) -> Unit
    ) {
        // The full-screen box takes taps outside the sheet and dismisses through onSelect, with no
        // ripple.
        Box(
            modifier = Modifier.fillMaxSize().noRippleClickable(false) { onSelect() }
        ) {
            val routineState = viewModel.routineState.collectAsState().value
            // Rebuilt on each recomposition from the latest routine state, dropping UntaggedHabits
            // entries; an empty state leaves only the dividers in the sheet.
            val filtered = ArrayList<ScreenTitle>()
            routineState.forEach { item ->
                if (item !is UntaggedHabits) {
                    filtered.add(item)
                }
            }

            val currentSelection = remember {
                // Falls back to AllHabits when no "selectedTag" argument is given.
                mutableStateOf<ScreenTitle>(arguments?.getParcelable<ScreenTitle>("selectedTag") ?: AllHabits)
            }
            // Starts hidden and is set to visible right away, so the sheet runs its enter
            // animation on first composition.
            val isExpanded = remember { MutableTransitionState(false) }
            isExpanded.targetState = true

            // Enter and exit slide by the sheet's full height over 300 ms, so it rises from below
            // its resting place.
            AnimatedVisibility(
                visibleState = isExpanded,
                modifier = Modifier.fillMaxWidth(),
                enter = slideInVertically(tween(300)) { it },
                exit = slideOutVertically(tween(300)) { it }
            ) {
                // With enabled false the sheet drags downward only, and settling at its full
                // height calls onSelect.
                ScreenshotOverlay(
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = onSelect,
                    enabled = false
                ) {
                    // The tags to pick from (the first commit's rows were lost): a tap selects the tag and hands it to onChange.
                    Column(Modifier.fillMaxWidth().background(Color(0xFF2C2C2E), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).padding(vertical = 12.dp)) {
                        DrawDividers(Modifier)
                        // The tag equal to currentSelection is drawn fully white and the rest at
                        // 60% alpha; a tap updates the selection, reports the tag through onChange
                        // and dismisses.
                        filtered.forEach { tag ->
                            Text(
                                tag.getTitle(),
                                Modifier.fillMaxWidth().noRippleClickable { currentSelection.value = tag; onChange(tag); onSelect() }.padding(16.dp),
                                color = if (tag == currentSelection.value) Color.White else Color.White.copy(alpha = 0.6f),
                            )
                        }
                    }
                }
            }
        }
    }
}
