@file:Suppress("ClassName")

package xb

/**
 * Kotlin's Function3 under its R8 name (`a` = invoke), as the compiled code implements and calls it:
 * composable lambdas with a scope receiver, `(scope, Composer, changed)`, and merged lambda classes.
 */
interface c_2 : Function3<Any?, Any?, Any?, Any?> {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)
}
