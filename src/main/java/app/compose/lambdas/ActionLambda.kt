package app.compose.lambdas

/** A click action of the compiled screens: runs [action]; [kind] only tells the call sites apart. */
class ActionLambda(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
