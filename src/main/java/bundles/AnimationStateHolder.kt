package bundles

/** Holds an AnimationState<Float, AnimationVector1D> that SuspendRunner kind 18 springs back to 0. */
interface AnimationStateHolder {
    val state: Any
}
