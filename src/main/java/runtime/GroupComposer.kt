package runtime

import androidx.compose.runtime.Composer

/** The composer the lowered list items drive by hand. */
typealias GroupComposer = Composer

/** shouldExecute(parametersChanged, flags), called with the flags first. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
