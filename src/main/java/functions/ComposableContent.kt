package functions

/** A compiled composable lambda with one receiver: (scope, composer, changed) -> R. */
typealias ComposableContent<A, B, C, R> = Function3<A, B, C, R>
