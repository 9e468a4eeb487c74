package app.functions

/** A lowered composable lambda of a scope: (scope, Composer, changed flags). */
typealias ComposeLambda<P1, P2, P3, R> = Function3<P1, P2, P3, R>
