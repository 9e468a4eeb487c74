package callbacks

/** A function of three untyped arguments (a lowered composable body: scope, composer, changed flags). */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
