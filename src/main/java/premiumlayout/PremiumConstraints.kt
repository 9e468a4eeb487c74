package premiumlayout

import androidx.constraintlayout.compose.ConstrainScope

// The constraint blocks of the wheel offer page (app.ui.premium.PremiumScreenContent kind 1). No first-commit
// file holds their bodies, and the build's inlined ConstraintLayout (constraints.ConstraintMeasurePolicy)
// stacks its children without applying constraints, so they place nothing.

/** The constraint block of a child placed against [anchor] ([kind] 0 to 3, as compiled). */
class AnchoredConstraintLambda(private val anchor: Any?, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = Unit
}

/** The header's constraint block. */
object HeaderConstraints {
    @JvmField
    val fillTop: (ConstrainScope) -> Unit = { }
}
