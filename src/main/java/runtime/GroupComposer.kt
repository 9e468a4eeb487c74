package runtime

import androidx.compose.runtime.Composer

/** shouldExecute(parametersChanged, flags), called with the flags first. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
