@file:Suppress("ClassName")

package X0

/**
 * A layout child asked for its intrinsic sizes (R8 `N_2`; only the intrinsic-size lambdas of
 * discover.DiscoverLambda kinds 18 to 21 name it, and nothing in the build builds them): each member
 * takes the other dimension's size.
 */
interface N_2 {
    fun o(size: Int): Int
    fun X(size: Int): Int
    fun c(size: Int): Int
    fun n(size: Int): Int
}
