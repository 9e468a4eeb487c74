/*
 * A two-argument lambda that calls androidx.compose.animation.a_2.b again with every captured
 * argument and the composer it receives. The changed argument is read but not used; the flags go
 * through n0.c_2.F instead.
 */
package app.animation2

import kotlin.jvm.internal.Lambda

class AnimatedVisibilityWrapper(
    val enabled: Boolean?,
    val enterTransition: A0.r_2,
    val exitTransition: Function1<*, *>,
    val visibleState: A0.e_2,
    val label: String,
    val contentFactory: Function1<*, *>,
    val colorScheme: v0.c_2,
    val flags: Int,
    val modifierFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as n0.s_2
        (changed as Number).toInt()
        // Sets the lowest bit before F runs. For example, flags 6 becomes 7.
        val updatedFlags = n0.c_2.F(flags or 1)
        androidx.compose.animation.a_2.b(
            enabled,
            enterTransition,
            exitTransition,
            visibleState,
            label,
            contentFactory,
            colorScheme,
            composerValue,
            updatedFlags,
            modifierFlags,
        )
        return Unit
    }
}
