package composestate

/** The dependencies a lazily built timer drawing resolves to: these themselves, once created. */
fun TimerDependencies.resolve(): TimerDependencies = this
