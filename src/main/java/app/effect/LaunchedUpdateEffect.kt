package app.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/**
 * Like LaunchedEffect, but [block] does not run on the first composition: it runs each time
 * [key1] changes afterwards.
 */
@Composable
fun LaunchedUpdateEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val firstRun = remember { booleanArrayOf(true) }
    LaunchedEffect(key1) {
        if (firstRun[0]) {
            firstRun[0] = false
        } else {
            block()
        }
    }
}
