package app.compose

/** A lowered composable lambda of three arguments (scope or modifier, composer, changed flags). */
typealias ComposeLambda = Function3<Any?, Any?, Any?, Any?>
