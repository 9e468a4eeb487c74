@file:Suppress("ClassName")

package X0

/**
 * A layout child asked for its intrinsic sizes (only the intrinsic-size lambdas of
 * discover.DiscoverLambda kinds 18 to 21 name it, and nothing in the build builds them): each member
 * takes the other dimension's size.
 */
interface IntrinsicChild {
    fun o(size: Int): Int
    fun X(size: Int): Int
    fun c(size: Int): Int
    fun n(size: Int): Int
}
