package app.ui.login

import androidx.constraintlayout.compose.ConstrainScope as ConstraintScope

/**
 * Horizontal bias 0.3 sits nearer the start edge; vertical stays centered.
 */
val constraintBias: (ConstraintScope) -> Unit = { ref ->
    ref.centerHorizontallyTo(ref.parent, 0.3f)
    ref.centerVerticallyTo(ref.parent, 0.5f)
}
