/*
 * Places a composable at 30% horizontal bias and vertically centered within its parent.
 */
package app.ui.login

import androidx.constraintlayout.compose.ConstrainScope

val constraintBias: (ConstrainScope) -> Unit = { ref ->
    ref.centerHorizontallyTo(ref.parent, 0.3f)
    ref.centerVerticallyTo(ref.parent, 0.5f)
}
