@file:Suppress("ClassName")

package app.ui.lambdas

// The saved state that discover.DiscoverLambda kind 17 saves (its value); nothing in the build
// builds that kind.

/** Holds the state holder [a]. */
interface SavedStateOwner {
    val a: StateHolder
}

/** Holds the state [e]. */
interface StateHolder {
    val e: Any?
}

/** The saved value. */
interface SavedValue
