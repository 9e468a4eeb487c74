package functions

/** A lowered composable lambda with one receiver: (scope, composer, changed flags) -> Unit. */
typealias ComposeLambda = Function3<Any?, Any?, Any?, Any?>
