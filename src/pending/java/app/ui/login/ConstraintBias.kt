package app.ui.login

import app.widget.compose.ConstraintScope

/**
 * Horizontal bias 0.3 sits nearer the start edge; vertical stays centered.
 */
val constraintBias: (ConstraintScope) -> Unit = { ref ->
    ref.centerHorizontallyTo(ref.parent, 0.3f)
    ref.centerVerticallyTo(ref.parent, 0.5f)
}
