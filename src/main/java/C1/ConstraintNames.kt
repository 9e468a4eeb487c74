@file:Suppress("ClassName")

package C1

import androidx.compose.ui.unit.Density

/** The measurer of an inlined ConstraintLayout: the density it measures with. */
class InlineConstraintMeasurer(val density: Density)

/** The scope of an inlined ConstraintLayout's content; [helpersHashCode] changes when its helpers change. */
class InlineConstraintScope {
    var helpersHashCode: Int = 0
    private var nextRefId = 0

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
    class Refs(val owner: InlineConstraintScope)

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

/** The constraint set an inlined ConstraintLayout builds from its [scope]. */
class InlineConstraintSet(val scope: InlineConstraintScope) {
    /** Set when the helpers changed and the constraints have to be applied again. */
    var knownDirty: Boolean = true
}
