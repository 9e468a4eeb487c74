package xb

/**
 * A Function3 that the compiled code implements and calls: composable lambdas with a scope
 * receiver, `(scope, Composer, changed)`, and merged lambda classes.
 */
interface ComposableLambda3 : Function3<Any?, Any?, Any?, Any?>
