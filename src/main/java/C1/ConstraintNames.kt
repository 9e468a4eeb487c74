@file:Suppress("ClassName")

package C1

import androidx.compose.ui.unit.Density

/** The measurer of an inlined ConstraintLayout (R8 `s_2`): the density it measures with. */
class s_2(val density: Density)

/** The scope of an inlined ConstraintLayout's content (R8 `j_2`); [helpersHashCode] changes when its helpers change. */
class j_2 {
    var helpersHashCode: Int = 0
}

/** The constraint set an inlined ConstraintLayout builds from its [scope] (R8 `m_2`). */
class m_2(val scope: j_2) {
    /** Set when the helpers changed and the constraints have to be applied again. */
    var knownDirty: Boolean = true
}
