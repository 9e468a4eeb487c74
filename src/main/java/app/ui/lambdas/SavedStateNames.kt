package app.ui.lambdas

// The saved state that discover.DiscoverLambda kind 17 saves (its value); nothing in the build
// builds that kind.

/** Holds the state holder [stateHolder]. */
interface SavedStateOwner {
    val stateHolder: StateHolder
}

/** Holds the state [state]. */
interface StateHolder {
    val state: Any?
}

/** The saved value. */
interface SavedValue
