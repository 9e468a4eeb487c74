@file:Suppress("FunctionName")

package B2

import androidx.compose.runtime.State
import app.coroutine.MultiSuspendLambda
import kotlin.coroutines.Continuation

/**
 * The bottom bar's route effect ([kind] 14; app.coroutine.MultiSuspendLambda): the tab of the
 * current destination ([destination], the current back-stack entry) becomes the selected tab of
 * [tabs] (tabs.BottomTabs), from the listed tabs ([tabsState]).
 */
fun BottomBarRouteEffect(tabsState: State<*>, destination: Any?, tabs: Any?, completion: Continuation<*>?, kind: Int): Function2<Any?, Any?, Any?> =
    MultiSuspendLambda(tabsState, destination, tabs, completion, kind)
