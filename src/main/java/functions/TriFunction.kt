package functions

/** A three-argument function object (a lowered composable lambda: scope, composer, changed). */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
