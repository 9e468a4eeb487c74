package app.functions

/** A lowered composable lambda of four arguments (scope, value, composer, changed flags). */
typealias ComposableLambda = Function4<Any?, Any?, Any?, Any?, Any?>
