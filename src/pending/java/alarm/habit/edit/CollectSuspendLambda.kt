/*
 * Runs one of two suspend bodies against a pager view model, chosen by the integer passed at
 * construction.
 */
package alarm.habit.edit

import collector.PagerStateCollector
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import ui.lazylist.PagerEquivalence
import ui.lazylist.PagerSnapshotSource
import ui.lazylist.PagerViewModel

class CollectSuspendLambda(
    val viewModel: PagerViewModel,
    val pagerState: Int,
) {
    suspend fun run() {
        // Zero takes the first branch and makes a single call on the pager state; any other value,
        // for example 3, builds the flow and collects it.
        when (pagerState) {
            0 -> viewModel.pagerState.j(0, 0)
            else -> {
                // Flow built from snapshot reads of the view model, chained through the operators and collected
                val snapshots = n0.c_2.D(PagerSnapshotSource(viewModel, 2))
                val latest = Mb.i_2(Lb.B_2(3, viewModel, null), snapshots, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                // Two more stages wrap the latest stream, and the outer one takes a
                // PagerEquivalence bound to the same view model.
                val distinct = Lb.g_2(Lb.j_2(latest, 1), PagerEquivalence(viewModel, 1))
                distinct.b(PagerStateCollector(viewModel, 3))
            }
        }
    }
}
