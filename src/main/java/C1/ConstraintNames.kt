@file:Suppress("ClassName")

package C1

import androidx.compose.ui.unit.Density

/** The measurer of an inlined ConstraintLayout (R8 `s_2`): the density it measures with. */
class s_2(val density: Density)

/** The scope of an inlined ConstraintLayout's content (R8 `j_2`); [helpersHashCode] changes when its helpers change. */
class j_2 {
    var helpersHashCode: Int = 0
    private var nextRefId = 0

    /** The helpers' hash as the content reads it before and after a pass. */
    val hashMark: Int get() = helpersHashCode

    /** Starts a content pass: the references are made again from the first and the helpers' hash is cleared. */
    fun reset() {
        nextRefId = 0
        helpersHashCode = 0
    }

    /** The references of this scope (createRefs()); [Refs.owner] makes them. */
    fun refs() = Refs(this)

    /** A new reference for one child. */
    fun createRef() = androidx.constraintlayout.compose.ConstrainedLayoutReference(nextRefId++)

    /** The references holder of [owner]. */
    class Refs(val owner: j_2)

    companion object {
        /**
         * Modifier.constrainAs([ref], [constraints]); the build's inlined ConstraintLayout
         * (constraints.ConstraintMeasurePolicy) stacks its children, so [modifier] is returned as it is.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun constrain(modifier: androidx.compose.ui.Modifier, ref: Any?, constraints: Function1<*, *>): androidx.compose.ui.Modifier = modifier
    }
}

/** The constraint set an inlined ConstraintLayout builds from its [scope] (R8 `m_2`). */
class m_2(val scope: j_2) {
    /** Set when the helpers changed and the constraints have to be applied again. */
    var knownDirty: Boolean = true
}
