package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs ordinary composable content on an explicit [Composer]: the lowered (compiled-form) lambdas
 * call `Box(...) { }`, `Text(...)` from a plain `invoke(p1, composer, flags)`, which the Compose
 * compiler only accepts inside a composable lambda. The one helper for the whole app.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as Function2<Composer, Int, Unit>).invoke(this, 1)
