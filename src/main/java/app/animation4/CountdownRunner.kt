package app.animation4

import androidx.compose.runtime.MutableIntState

/**
 * If remaining starts at zero or below, onFinished runs at once with no delay.
 */
suspend fun runCountdown(onFinished: () -> Unit, remaining: MutableIntState) {
    // decrement every second
    while (remaining.intValue > 0) {
        kotlinx.coroutines.delay(1_000)
        remaining.intValue -= 1
    }
    // call back when it hits zero
    onFinished()
}
