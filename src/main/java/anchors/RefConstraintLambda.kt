package anchors

import androidx.constraintlayout.compose.ConstrainScope

/**
 * The constraint block of a child placed against [ref] ([kind] 26 to 29, as compiled; used by
 * app.ui.premium.PremiumScreenContent). No first-commit file holds its body, and the build's inlined
 * ConstraintLayout stacks its children without applying constraints, so it places nothing.
 */
class RefConstraintLambda(private val ref: Any?, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = Unit
}
