package app.coroutine

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** Whether the animation is running, as snapshot state. */
val Animatable<*, *>.isRunningState: State<Boolean> get() = derivedStateOf { isRunning }
