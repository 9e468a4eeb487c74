@file:Suppress("ClassName")

package xb

/**
 * A Function3 that the compiled code implements and calls through `a` (= invoke): composable
 * lambdas with a scope receiver, `(scope, Composer, changed)`, and merged lambda classes.
 */
interface ComposableLambda3 : Function3<Any?, Any?, Any?, Any?> {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)
}
