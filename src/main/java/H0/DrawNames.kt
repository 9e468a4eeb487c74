package H0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path

// R8 names of Compose ui-graphics types, as the border-drawing cases of
// app.ui.callbacks.CaseDispatchLambda (18, 19: a copy of Modifier.border's onDrawWithContent) use them.

/** Brush (R8 `q_2`). */
typealias q_2 = Brush

/** Outline.Generic.path (R8 field `f`). */
val Outline.Generic.f: Path get() = path
