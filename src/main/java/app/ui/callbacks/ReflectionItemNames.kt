package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composer.shouldExecute with the compiled argument order (flags first). */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The empty modifier (Modifier.Companion as the compiled code reads it). */
val Modifier.Companion.INSTANCE: Modifier get() = Modifier
