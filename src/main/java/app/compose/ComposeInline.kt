package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs ordinary composable content on an explicit [Composer]: the lowered (compiled-form) lambdas
 * call `Box(...) { }`, `Text(...)` from a plain `invoke(p1, composer, flags)`, which the Compose
 * compiler only accepts inside a composable lambda. The one helper for the whole app. It hands back
 * what the content returns, so a lowered call of a composable that returns a value
 * (`stringResource(id)`, `painterResource(id)`, `remember { }`) reads `composer.compose { ... }` too.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(content: @Composable () -> T): T = (content as Function2<Composer, Int, T>).invoke(this, 1)
