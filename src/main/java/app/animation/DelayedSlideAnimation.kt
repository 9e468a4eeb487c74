/*
 * Suspending effect that scrolls a measured element into view through a BringIntoViewRequester. If
 * pendingDelay is set, the effect clears it and waits 200 ms first, so only the first run after
 * the flag is raised is delayed. Both variant branches perform the same steps.
 */
package app.animation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class iterator(val density: Density, val requester: BringIntoViewRequester, val pendingDelay: MutableState<Boolean>, val state: MutableState<IntSize>, val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.variant) {
            0 -> {
                if (pendingDelay.value) {
                    // The flag is reset before the delay, so if the effect restarts during the
                    // wait, the new run does not wait again.
                    pendingDelay.value = false
                    delay(timeMillis = 200L)
                }
                // The 4 dp offset is converted to pixels and moves the rectangle down; at density
                // 2.0 it is 8 px, so the rectangle runs from y=8 to y=height+8.
                val printerJob = with(density) { 4.dp.toPx() }
                val sharedRoutineState = state
                // Width and height are read from the stored IntSize at this moment, so the
                // rectangle reflects the latest measured size.
                requester.bringIntoView(
                  Rect(
                        0.0f, printerJob,
                        sharedRoutineState.value.width.toFloat(),
                        sharedRoutineState.value.height + printerJob
                    )
                )
            }
            else -> {
                if (pendingDelay.value) {
                    pendingDelay.value = false
                    delay(timeMillis = 200L)
                }
                val printerJob = with(density) { 4.dp.toPx() }
                val sharedRoutineState = state
                requester.bringIntoView(
                  Rect(
                        0.0f, printerJob,
                        sharedRoutineState.value.width.toFloat(),
                        sharedRoutineState.value.height + printerJob
                    )
                )
            }
        }
    }
}
