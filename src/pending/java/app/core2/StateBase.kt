/*
 * Turns a ProvidedSpec into a ConfigResult, reusing the previous result when it still fits.
 * Subclasses supply createUpdate, and getState returns a TaskCompleteConfig built from the
 * constructor's function.
 */
package app.core2

abstract class StateBase(function: () -> Any?) {

    val store: TaskCompleteConfig = TaskCompleteConfig(function)

    open fun getState(): ConfigResult = store

    /**
     * A dynamic spec reuses a previous ComposerEmpty and writes its effective value into that
     * state. A static spec reuses an equal StaticHolder when it has a value or an explicit null.
     * Otherwise a dynamic spec gets a new ValueState holding spec.value under its policy or the
     * default, and a static spec gets a new StaticHolder.
     */
    fun resolveState(spec: ProvidedSpec, previous: ConfigResult?): ConfigResult {
        var reused: ConfigResult? = null
        if (previous is ComposerEmpty) {
            if (spec.isDynamic) {
                reused = previous
                previous.state.value = spec.effectiveValue()
            }
        } else if (previous is StaticHolder) {
            if ((spec.explicitNull || spec.value != null) && !spec.isDynamic) {
                val value = spec.effectiveValue()
                if (value == previous.value) {
                    reused = previous
                }
            }
        }
        if (reused == null) {
            if (spec.isDynamic) {
                val value = spec.value
                val policy = spec.mutationPolicy as EqualityPolicy?
                val state = ValueState(value, policy ?: Policies.defaultPolicy)
                return ComposerEmpty(state)
            }
            return StaticHolder(spec.effectiveValue())
        }
        return reused
    }

    abstract fun createUpdate(value: Any?): ProvidedSpec
}
