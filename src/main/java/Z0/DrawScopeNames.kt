package Z0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// R8 names of Compose ui's ContentDrawScope, as app.ui.callbacks.CaseDispatchLambda (18, 19) uses it.

/** ContentDrawScope (R8 `L_2`). */
typealias L_2 = ContentDrawScope

/** ContentDrawScope.drawContent (R8 `b`). */
fun ContentDrawScope.b() = drawContent()
