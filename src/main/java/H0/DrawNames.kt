package H0

import androidx.compose.ui.graphics.Brush

// R8 names of Compose ui-graphics types, as the border-drawing cases of
// app.ui.callbacks.CaseDispatchLambda (18, 19: a copy of Modifier.border's onDrawWithContent) use them.

/** Brush (R8 `q_2`). */
typealias q_2 = Brush
