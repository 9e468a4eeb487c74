/*
 * A three-argument composable body that runs inside an AnimatedVisibilityScope. It folds a check
 * of the scope into the changed flags, then either skips through V() or does the work. The work is
 * to refresh a cached content value keyed on visibleState, key and transition, register the
 * scope's value with the transition's callbacks under key, and call content with a ContentScope
 * that is created once and then reused.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda(
    val visibleState: y0.r_2,
    val key: Any?,
    val transition: Holder,
    val content: v0.c_2,
) : Lambda<Any?>(3), xb.c_2 {
    override fun a(scope: Any?, composer: Any?, flags: Any?): Any? {
        val visibilityScope = scope as AnimatedVisibilityScope
        val composerValue = composer as n0.s_2
        var changed = (flags as Number).toInt()
        // Runs only when bits 1 and 2 of the flags are both clear. Bit 8 picks h over f for the
        // check on the scope. A true result ORs in 4 and a false one ORs in 2. For example, flags
        // 0 with f returning true gives changed 4.
        if ((changed and 6) == 0) {
            changed = changed or if (if ((changed and 8) == 0) {
                    composerValue.f(visibilityScope)
                } else {
                    composerValue.h(visibilityScope)
                }
            ) 4 else 2
        }
        // The second argument is false only when bits 1, 2 and 16 equal exactly 18. For example,
        // changed 18 gives false, while changed 4 gives true.
        if (composerValue.S(changed and 1, (changed and 0x13) != 18)) {
            val s = this.visibleState
            val anim = composerValue.f(s)
            val a = anim or composerValue.h(this.key)
            val b = a or composerValue.h(this.transition)
            var content = composerValue.P()
            val empty = n0.m_2.a
            // Any input check that returns true, or a slot value that is still the n0.m_2.a
            // marker, rebuilds the value with D0.f_2 and stores it back through n0.
            if (b || content === empty) {
                content = D0.f_2(s, this.key, this.transition, 1)
                composerValue.n0(content)
            }
            n0.c_2.d(visibilityScope, content as Function1<*, *>, composerValue)
            val callbacks = this.transition.callbacks
            // Registers the scope implementation's value under the same key that content receives
            // below.
            callbacks.m(key, (visibilityScope as AnimatedVisibilityScopeImpl).a)
            var scope2 = composerValue.P()
            // Uses the same marker test, so the ContentScope is built on the first pass and read
            // back afterwards.
            if (scope2 === empty) {
                scope2 = ContentScope()
                composerValue.n0(scope2)
            }
            this.content.c(scope2 as ContentScope, key, composerValue, 0)
        } else {
            composerValue.V()
        }
        return Unit
    }
}
